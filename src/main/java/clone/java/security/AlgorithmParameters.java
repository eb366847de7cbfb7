/*
 * Wraps a provider's AlgorithmParametersSpi so parameters can be built from a spec or from encoded
 * bytes, then read back as bytes, as a spec or as text. getInstance resolves the implementing
 * class and loads it by reflection. Every instance method forwards to that engine and holds no
 * state of its own.
 */
package clone.java.security;

import clone.java.security.spec.AlgorithmParameterSpec;
import clone.java.security.spec.InvalidParameterSpecException;

import java.io.IOException;

public class AlgorithmParameters {

    /**
     * These three fields are fixed at construction. The algorithm name is the one the caller
     * requested, not one reported by the engine.
     */
    private String algorithm;
    private AlgorithmParametersSpi spi;
    private Provider provider;

    protected AlgorithmParameters(AlgorithmParametersSpi _spi,
                                  Provider _provider,
                                  String _algorithmName) {
        spi = _spi;
        provider = _provider;
        algorithm = _algorithmName;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public byte[] getEncoded() throws IOException {
        // The engine chooses the encoding, and any IOException it throws propagates unchanged.
        return spi.engineGetEncoded();
    }

    public byte[] getEncoded(String _format) throws IOException {
        return spi.engineGetEncoded(_format);
    }

    public static AlgorithmParameters getInstance(String _algorithm)
        throws NoSuchAlgorithmException {
        Provider[] providers = Security.getProviders();

        // Providers are tried in array order and the first success returns. A provider that throws
        // anything is skipped silently, so the caller never learns why a particular provider
        // failed.
        for (int i = 0; i < providers.length; i++) {
            try {
                return getInstance(_algorithm, providers[i].getName());
            } catch (Exception e) {}
        }
        // Reached only after every provider failed, including the case of zero providers.
        throw new NoSuchAlgorithmException
            ("AlgorithmParameters::getInstance(String)" +
             " - no AlgorithmParameters could be found for this " +
             "algorithm - " + _algorithm + " - amongst any of the providers.");
    }

    public static AlgorithmParameters getInstance(String _algorithm,
                                                  String _providerName)
        throws NoSuchAlgorithmException, NoSuchProviderException {
        Provider provider = Security.getProvider(_providerName);
        // An unknown provider name is rejected before the property lookup.
        if (provider == null) {
            throw new NoSuchProviderException
                ("AlgorithmParameters::getInstance(String, String) - " +
                 "provider " + _providerName + " not found.");
        }
        // Property key is "AlgorithmParameters.<name>"; a missing entry yields null, reported as a
        // class that cannot be found.
        String algClassName = "AlgorithmParameters." + _algorithm;
        String algSpiClassName = provider.getProperty(algClassName);
        try {
            if (algSpiClassName == null) throw new ClassNotFoundException(algClassName);
            // The named class is loaded with Class.forName and must offer an accessible
            // no-argument constructor for the newInstance call below.
            Class algSpiClass = Class.forName(algSpiClassName);
            AlgorithmParametersSpi spi
                = (AlgorithmParametersSpi) algSpiClass.newInstance();
            return new AlgorithmParameters(spi, provider, _algorithm);
        }
        catch (ClassNotFoundException e) {
            // The message reads the same whether the entry was absent or the named class could not
            // be loaded.
            throw new NoSuchAlgorithmException
                ("AlgorithmParameters::getInstance(String, String)" +
                 " - no such algorithm - " + _algorithm + " - defined in the " +
                 "provider - " + _providerName);
        } catch (InstantiationException e) {
            // Reflection failures become NoSuchAlgorithmException, with the original message
            // appended after a newline.
            throw new NoSuchAlgorithmException
                ("AlgorithmParameters::getInstance(String, String)" +
                 " - Instantiation exception \n" + e.getMessage());
        } catch (IllegalAccessException e) {
            throw new NoSuchAlgorithmException
                ("AlgorithmParameters::getInstance(String, String)" +
                 " - Illegal Access exception \n" + e.getMessage());
        }
    }

    public AlgorithmParameterSpec getParameterSpec(Class _paramSpec)
        throws InvalidParameterSpecException {
        // _paramSpec names the spec class the caller wants back. The engine decides which classes
        // it accepts and signals the rest with InvalidParameterSpecException.
        return spi.engineGetParameterSpec(_paramSpec);
    }

    public Provider getProvider() {
        return provider;
    }

    public void init(AlgorithmParameterSpec _spec)
        throws InvalidParameterSpecException {
        spi.engineInit(_spec);
    }

    /**
     * Initializes from encoded bytes in the engine's default format. The overload below names the
     * format explicitly.
     */
    public void init(byte[] _params) throws IOException {
        spi.engineInit(_params);
    }

    public void init(byte[] _params, String _format) throws IOException {
        spi.engineInit(_params, _format);
    }

    public String toString() {
        // The text comes entirely from the engine.
        return spi.engineToString();
    }
}
