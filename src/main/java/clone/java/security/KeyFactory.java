/*
 * Converts between key specifications and key objects by forwarding each call to a
 * provider-supplied KeyFactorySpi. getInstance finds the engine class under the provider property
 * "KeyFactory.<name>", instantiates it by reflection, and binds it to its provider and the
 * requested algorithm name. The single-argument form repeats this over every registered provider
 * until one succeeds.
 */
package clone.java.security;

import clone.java.security.spec.InvalidKeySpecException;
import clone.java.security.spec.KeySpec;

public class KeyFactory {

    /**
     * Set only by the constructor. Every conversion method dereferences it without a check.
     */
    private KeyFactorySpi spi = null;
    private Provider provider = null;
    private String algorithm = null;

    protected KeyFactory(KeyFactorySpi _spi, Provider _provider,
                         String _algorithm) {
        spi = _spi;
        provider = _provider;
        algorithm = _algorithm;
    }

    public PrivateKey generatePrivate(KeySpec _spec)
        throws InvalidKeySpecException {
        // The engine decides which KeySpec types it accepts; unsupported ones come back as
        // InvalidKeySpecException.
        return spi.engineGeneratePrivate(_spec);
    }

    public PublicKey generatePublic(KeySpec _spec)
        throws InvalidKeySpecException {
        return spi.engineGeneratePublic(_spec);
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public static KeyFactory getInstance(String _algorithm)
        throws NoSuchAlgorithmException {
        Provider[] providers = Security.getProviders();

        // The first provider in array order that yields an engine wins, and exceptions from the
        // others are swallowed. An empty provider array, or failure everywhere, falls through to
        // the throw below.
        for (int i = 0; i < providers.length; i++) {
            try {
                return getInstance(_algorithm, providers[i].getName());
            } catch (Exception e) {}
        }
        throw new NoSuchAlgorithmException
            ("KeyFactory::getInstance(String)" +
             " - no KeyFactory could be found for this " +
             "algorithm - " + _algorithm + " - amongst any of the providers.");
    }

    public static KeyFactory getInstance(String _algorithm,
                                         String _providerName)
        throws NoSuchAlgorithmException, NoSuchProviderException {
        Provider provider = Security.getProvider(_providerName);
        // A null lookup result means no provider with that name is registered.
        if (provider == null) {
            throw new NoSuchProviderException
                ("KeyFactory::getInstance(String, String) - " +
                 "provider " + _providerName + " not found.");
        }
        // Looks up "KeyFactory.<name>" in the provider; an absent entry gives null, reported as a
        // class that cannot be found.
        String algClassName = "KeyFactory." + _algorithm;
        String algSpiClassName = provider.getProperty(algClassName);
        try {
            if (algSpiClassName == null) throw new ClassNotFoundException(algClassName);
            // Requires an accessible no-argument constructor. A loaded class that is not a
            // KeyFactorySpi fails the cast at runtime.
            Class algSpiClass = Class.forName(algSpiClassName);
            KeyFactorySpi spi
                = (KeyFactorySpi) algSpiClass.newInstance();
            return new KeyFactory(spi, provider, _algorithm);
        }
        catch (ClassNotFoundException e) {
            // Covers both a missing property and a class that cannot be loaded.
            throw new NoSuchAlgorithmException
                ("KeyFactory::getInstance(String, String)" +
                 " - no such algorithm - " + _algorithm +
                 " - defined in the provider - " + _providerName);
        } catch (InstantiationException e) {
            // Reflective failures are reported as NoSuchAlgorithmException, with the original
            // message appended after a newline.
            throw new NoSuchAlgorithmException
                ("KeyFactory::getInstance(String, String)" +
                 " - Instantiation exception \n" + e.getMessage());
        } catch (IllegalAccessException e) {
            throw new NoSuchAlgorithmException
                ("KeyFactory::getInstance(String, String)" +
                 " - Illegal Access exception \n" + e.getMessage());
        }
    }

    public KeySpec getKeySpec(Key _key, Class _spec)
        throws InvalidKeySpecException {
        // _spec is the class of KeySpec the caller wants, and the engine decides how to map the
        // key onto it.
        return spi.engineGetKeySpec(_key, _spec);
    }

    public Provider getProvider() {
        return provider;
    }

    public Key translateKey(Key _key) throws InvalidKeyException {
        // Passes _key to the engine, which returns its own form of the key or throws
        // InvalidKeyException.
        return spi.engineTranslateKey(_key);
    }

}
