/*
 * Provides the register helper that the other tests use to install providers, and checks the
 * registry itself: registration order, lookup by name, and how Security.getImpl picks a class from
 * the first or from a named provider. It also checks which exception each kind of failure raises.
 * Providers stay registered for the rest of the run, so the checks look at the end of the provider
 * list and use names of their own.
 */
package clone.java.security;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import clone.java.security.cert.CertificateFactory;

import org.junit.Test;

public class SecurityTest {

    /**
     * Empty classes whose type alone shows which provider served a lookup.
     */
    public static class First { }
    public static class Second { }

    /**
     * Registers a provider of the given name that maps each key to the class name after it.
     */
    public static Provider register(String _name, String... _keysAndClassNames) {
        Provider provider = new Provider(_name);
        // Takes the arguments as key, class-name pairs; with an odd count, the last key reads past
        // the end and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < _keysAndClassNames.length; i += 2) {
            provider.put(_keysAndClassNames[i], _keysAndClassNames[i + 1]);
        }
        // Appends the provider after all earlier ones, so lookups without a provider name try it
        // last.
        Security.addProvider(provider);
        return provider;
    }

    @Test
    public void providersKeepOrderAndServeTheirClasses() throws Exception {
        Provider first = register("RegistryFirst", "Thing.X", First.class.getName());
        Provider second = register("RegistrySecond", "Thing.X", Second.class.getName());

        Provider[] providers = Security.getProviders();
        // Both providers were just appended, so they are the last two, in order.
        assertSame(first, providers[providers.length - 2]);
        assertSame(second, providers[providers.length - 1]);
        assertSame(second, Security.getProvider("RegistrySecond"));
        assertNull(Security.getProvider("RegistryNone"));

        // Both providers list Thing.X; without a name, the earlier one, RegistryFirst, wins.
        Object[] anyProvider = Security.getImpl("X", "Thing", null);
        assertTrue(anyProvider[0] instanceof First);
        assertSame(first, anyProvider[1]);
        Object[] named = Security.getImpl("X", "Thing", "RegistrySecond");
        assertTrue(named[0] instanceof Second);
        assertSame(second, named[1]);
    }

    @Test
    public void lookupErrors() {
        register("RegistryBroken", "Thing.Broken", "no.such.Class");
        assertThrows(NoSuchProviderException.class, () -> Security.getImpl("X", "Thing", "RegistryNone"));
        assertThrows(NoSuchAlgorithmException.class, () -> Security.getImpl("None", "Thing", null));
        // A listed class that cannot be loaded raises NoSuchAlgorithmException at once, without
        // trying later providers.
        assertThrows(NoSuchAlgorithmException.class, () -> Security.getImpl("Broken", "Thing", null));
    }

    @Test
    public void namedProviderWithoutTheAlgorithm() {
        register("RegistryEmpty", "Other.X", First.class.getName());
        // A named provider that exists but lacks the algorithm is expected to give
        // NoSuchAlgorithmException for most engines, but NoSuchProviderException for the
        // certificate factory.
        assertThrows(NoSuchAlgorithmException.class,
                     () -> AlgorithmParameterGenerator.getInstance("None", "RegistryEmpty"));
        assertThrows(NoSuchAlgorithmException.class,
                     () -> AlgorithmParameters.getInstance("None", "RegistryEmpty"));
        assertThrows(NoSuchAlgorithmException.class, () -> KeyFactory.getInstance("None", "RegistryEmpty"));
        assertThrows(NoSuchProviderException.class,
                     () -> CertificateFactory.getInstance("None", "RegistryEmpty"));
        assertThrows(NoSuchAlgorithmException.class, () -> Signature.getInstance("None", "RegistryEmpty"));
        assertThrows(NoSuchProviderException.class, () -> Signature.getInstance("None", "RegistryNone"));
    }
}
