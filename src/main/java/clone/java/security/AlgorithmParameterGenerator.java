/*
 * Wraps a provider-supplied AlgorithmParameterGeneratorSpi and forwards generation and
 * initialization to it. The static getInstance methods find the implementing class name under the
 * provider property "AlgorithmParameterGenerator.<name>", load it by reflection, and bind the new
 * engine to that provider and the requested algorithm name. The wrapper keeps no state beyond the
 * three fields set at construction, so any order required between init and generateParameters is
 * up to the engine.
 */
package clone.java.security;

import clone.java.security.spec.AlgorithmParameterSpec;

public class AlgorithmParameterGenerator {

    /**
     * The engine that does all the work. It is set once in the constructor, and every method below
     * dereferences it without a null check.
     */
    private AlgorithmParameterGeneratorSpi spi = null;
    private Provider provider = null;
    private String algorithm = null;

    protected AlgorithmParameterGenerator(AlgorithmParameterGeneratorSpi _spi,
                                          Provider _provider,
                                          String _algorithm) {
        spi = _spi;
        provider = _provider;
        algorithm = _algorithm;
    }

    public AlgorithmParameters generateParameters() {
        return spi.engineGenerateParameters();
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public static AlgorithmParameterGenerator
    getInstance(String _algorithm) throws NoSuchAlgorithmException {
        // Providers are tried in array order and the first one that yields an engine wins. Any
        // exception from a provider is discarded and the next provider is tried: a missing
        // property, a load failure or a failed cast.
        Provider[] providers = Security.getProviders();

        for (int i = 0; i < providers.length; i++) {
            try {
                return getInstance(_algorithm, providers[i].getName());
            } catch (Exception e) {}
        }
        // Reached when every provider failed, or when there are no providers, since an empty array
        // skips the loop.
        throw new NoSuchAlgorithmException
            ("AlgorithmParameterGenerator::getInstance(String)" +
             " - no AlgorithmParameterGenerator could be found for this " +
             "algorithm - " + _algorithm + " - amongst any of the providers.");
    }

    public static
    AlgorithmParameterGenerator getInstance(String _algorithm,
                                            String _providerName)
        throws NoSuchAlgorithmException, NoSuchProviderException {
        Provider provider = Security.getProvider(_providerName);
        // A null from Security.getProvider means no provider has that name. This is reported as
        // NoSuchProviderException before any property lookup.
        if (provider == null) {
            throw new NoSuchProviderException
                ("AlgorithmParameterGenerator::getInstance(String, String) - " +
                 "provider " + _providerName + " not found.");
        }
        String algClassName = "AlgorithmParameterGenerator." + _algorithm;
        String algSpiClassName = provider.getProperty(algClassName);
        try {
            // With no such property the name is null, reported as a class that cannot be found.
            if (algSpiClassName == null) throw new ClassNotFoundException(algClassName);
            Class algSpiClass = Class.forName(algSpiClassName);
            // newInstance needs an accessible no-argument constructor. A loaded class that is not
            // an AlgorithmParameterGeneratorSpi fails the cast with ClassCastException, which none
            // of the catch clauses below handles.
            AlgorithmParameterGeneratorSpi spi
                = (AlgorithmParameterGeneratorSpi) algSpiClass.newInstance();
            return new AlgorithmParameterGenerator(spi, provider, _algorithm);
        }
        catch (ClassNotFoundException e) {
            throw new NoSuchAlgorithmException
                ("AlgorithmParameterGenerator::getInstance(String, String)" +
                 " - no such algorithm - " + _algorithm + " - defined in the " +
                 "provider - " + _providerName);
        } catch (InstantiationException e) {
            // InstantiationException, for example from an abstract class or one without a
            // no-argument constructor, is folded into NoSuchAlgorithmException. Callers therefore
            // see only the declared checked types.
            throw new NoSuchAlgorithmException
                ("AlgorithmParameterGenerator::getInstance(String, String)" +
                 " - Instantiation exception \n" + e.getMessage());
        } catch (IllegalAccessException e) {
            throw new NoSuchAlgorithmException
                ("AlgorithmParameterGenerator::getInstance(String, String)" +
                 " - Illegal Access exception \n" + e.getMessage());
        }
    }

    public Provider getProvider() {
        return provider;
    }

    public void init(int _strength) {
        // A fresh SecureRandom is built on every call and handed to the engine. Use the
        // two-argument overload to supply a specific source.
        SecureRandom sRandom = new SecureRandom();
        spi.engineInit(_strength, sRandom);
    }

    public void init(int _strength,
                     SecureRandom _sRandom) {
        spi.engineInit(_strength, _sRandom);
    }

    public void init(AlgorithmParameterSpec _paramSpec)
        throws InvalidAlgorithmParameterException {
        // As with the integer form, a new SecureRandom is built per call. Any
        // InvalidAlgorithmParameterException from the engine passes straight through.
        SecureRandom sRandom = new SecureRandom();
        spi.engineInit(_paramSpec, sRandom);
    }

    public void init(AlgorithmParameterSpec _paramSpec,
                     SecureRandom _sRandom)
        throws InvalidAlgorithmParameterException {
        spi.engineInit(_paramSpec, _sRandom);
    }

}
