package clone.java.security;

import java.util.Properties;
import java.util.Vector;

/**
 * Static registry of the installed providers, kept in registration order, and of the security
 * properties.
 */
public final class Security {

    /**
     * The element order is the lookup order. Every method that touches this Vector is
     * synchronized.
     */
    private static final Vector providers = new Vector();
    private static final Properties properties = new Properties();

    /**
     * Private so the class is never instantiated; it only holds static state.
     */
    private Security() { }

    /**
     * Appends the provider, so it is tried after every provider added before it.
     */
    public static synchronized void addProvider(Provider _provider) {
        providers.addElement(_provider);
    }

    /**
     * Returns a snapshot array, so callers cannot change the registry through it.
     */
    public static synchronized Provider[] getProviders() {
        Provider[] result = new Provider[providers.size()];
        providers.copyInto(result);
        return result;
    }

    /**
     * Returns the first registered provider with the given name, or null.
     */
    public static synchronized Provider getProvider(String _name) {
        // When two providers share a name, the one registered first always wins.
        for (int i = 0; i < providers.size(); i++) {
            Provider provider = (Provider) providers.elementAt(i);
            // A null _name never matches, so it returns null.
            if (provider.getName().equals(_name)) {
                return provider;
            }
        }
        return null;
    }

    /**
     * Returns null for a key that was never set. Nothing here removes a property once set.
     */
    public static String getProperty(String _key) {
        return properties.getProperty(_key);
    }

    public static void setProperty(String _key, String _value) {
        properties.setProperty(_key, _value);
    }

    /**
     * Makes the class named by "<type>.<algorithm>" in the named provider or, with a null name, in
     * the first provider that lists it; returns the instance at index 0 and its Provider at
     * index 1.
     */
    static Object[] getImpl(String _algorithm, String _type, String _providerName)
        throws NoSuchAlgorithmException, NoSuchProviderException {
        // Providers added after this snapshot are not searched by this call.
        Provider[] candidates = getProviders();
        if (_providerName != null) {
            Provider provider = getProvider(_providerName);
            if (provider == null) {
                throw new NoSuchProviderException
                    ("Security::getImpl(String, String, String) - " +
                     "provider " + _providerName + " not found.");
            }
            // A named provider is searched alone, with no fallback to the others.
            candidates = new Provider[] { provider };
        }
        for (int i = 0; i < candidates.length; i++) {
            // The key is "<type>.<algorithm>", e.g. "MessageDigest.SHA-256". The lookup is
            // case-sensitive.
            String className = candidates[i].getProperty(_type + "." + _algorithm);
            if (className != null) {
                try {
                    // The first provider that lists the key is final. If its class cannot be
                    // loaded or constructed, later providers are not tried.
                    Object impl = Class.forName(className).getConstructor().newInstance();
                    return new Object[] { impl, candidates[i] };
                } catch (Exception e) {
                    throw new NoSuchAlgorithmException
                        ("Security::getImpl(String, String, String)" +
                         " - " + _type + " " + _algorithm + " cannot be instantiated \n" + e);
                }
            }
        }
        // Also reached when a named provider exists but does not list the key.
        throw new NoSuchAlgorithmException
            ("Security::getImpl(String, String, String)" +
             " - no " + _type + " could be found for this algorithm - " + _algorithm +
             " - amongst the providers.");
    }
}
