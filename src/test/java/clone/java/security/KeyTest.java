/*
 * Registers a provider named KeyTest with two key-pair generators, a counter-based SecureRandom
 * under the name BBS and a key factory, all built on one-byte ToyKey keys. One generator is a bare
 * SPI that KeyPairGenerator.getInstance is expected to wrap; the other already extends
 * KeyPairGenerator and is expected to come back as is. Spec initialisation in the second takes its
 * byte from a SecureRandom, which the test expects to come from the BBS counter, so the resulting
 * keys are predictable.
 */
package clone.java.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import clone.java.security.spec.AlgorithmParameterSpec;
import clone.java.security.spec.KeySpec;

import org.junit.Test;

public class KeyTest {

    /**
     * Key of one byte, usable as either half of a pair.
     */
    public static class ToyKey implements PublicKey, PrivateKey {
        /**
         * Stored as a byte, so the constructor keeps only the low eight bits of the int: 128
         * becomes -128.
         */
        private final byte value;

        public ToyKey(int _value) { value = (byte) _value; }

        public String getAlgorithm() { return "TOY"; }
        public String getFormat() { return "RAW"; }
        /**
         * Builds a new one-element array on each call.
         */
        public byte[] getEncoded() { return new byte[] { value }; }
    }

    /**
     * One number, as a key spec or a parameter spec.
     */
    public static class ValueSpec implements KeySpec, AlgorithmParameterSpec {
        public final int value;

        public ValueSpec(int _value) { value = _value; }
    }

    /**
     * Bare SPI: both keys hold the key size.
     */
    public static class SizePairSpi extends KeyPairGeneratorSpi {
        private int size;

        /**
         * Both halves hold the same size, narrowed to a byte.
         */
        public KeyPair generateKeyPair() { return new KeyPair(new ToyKey(size), new ToyKey(size)); }
        public void initialize(int _strength, SecureRandom _random) { size = _strength; }
    }

    /**
     * Engine subclass: from a spec, the keys hold a byte of the random source and its negation.
     */
    public static class RandomPairGenerator extends KeyPairGenerator {
        /**
         * One-byte buffer that nextBytes fills in place, since SecureRandom.nextBytes takes an
         * array.
         */
        private byte[] value = new byte[1];

        public RandomPairGenerator() { super("RANDOM"); }

        /**
         * Negation happens on the int before ToyKey narrows it, so a byte of 1 gives keys 1 and
         * -1, while -128 gives -128 for both, because 128 narrows back to -128.
         */
        public KeyPair generateKeyPair() { return new KeyPair(new ToyKey(value[0]), new ToyKey(-value[0])); }
        public void initialize(int _keysize, SecureRandom _random) { value[0] = (byte) _keysize; }
        /**
         * The spec itself is ignored; only the random source decides the key byte.
         */
        public void initialize(AlgorithmParameterSpec _params, SecureRandom _random) { _random.nextBytes(value); }
    }

    /**
     * Public keys hold the spec's value negated, private keys the value itself.
     */
    public static class ToyKeyFactorySpi extends KeyFactorySpi {
        /**
         * Private keys keep the spec value and public keys its negation, so a spec of 5 gives 5
         * and -5.
         */
        protected PrivateKey engineGeneratePrivate(KeySpec _spec) { return new ToyKey(((ValueSpec) _spec).value); }
        protected PublicKey engineGeneratePublic(KeySpec _spec) { return new ToyKey(-((ValueSpec) _spec).value); }
        /**
         * Reads the key's first encoded byte back, whatever spec class is asked for.
         */
        protected KeySpec engineGetKeySpec(Key _key, Class _spec) { return new ValueSpec(_key.getEncoded()[0]); }
        /**
         * Adds one to the byte, so a translated key differs from its input: 7 becomes 8.
         */
        protected Key engineTranslateKey(Key _key) { return new ToyKey(_key.getEncoded()[0] + 1); }
    }

    private static final Provider provider = SecurityTest.register("KeyTest",
        "KeyPairGenerator.SIZE", SizePairSpi.class.getName(),
        "KeyPairGenerator.RANDOM", RandomPairGenerator.class.getName(),
        "SecureRandom.BBS", SecureRandomTest.CounterSpi.class.getName(),
        "KeyFactory.TOY", ToyKeyFactorySpi.class.getName());

    @Test
    public void bareKeyPairGeneratorSpiIsWrapped() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("SIZE");
        assertSame(provider, generator.getProvider());
        // The one-argument initialize is expected to reach the SPI's initialize with 42 as the
        // strength.
        generator.initialize(42);
        KeyPair pair = generator.generateKeyPair();
        assertArrayEquals(new byte[] { 42 }, pair.getPublic().getEncoded());
        assertArrayEquals(new byte[] { 42 }, pair.getPrivate().getEncoded());
    }

    @Test
    public void specInitializationDrawsOnBbs() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RANDOM", "KeyTest");
        assertTrue(generator instanceof RandomPairGenerator);
        assertSame(provider, generator.getProvider());
        generator.initialize(new ValueSpec(0));
        KeyPair pair = generator.generateKeyPair();
        // The counter's first byte is 1, so the public key holds 1 and the private key -1.
        assertArrayEquals(new byte[] { 1 }, pair.getPublic().getEncoded());
        assertArrayEquals(new byte[] { -1 }, pair.getPrivate().getEncoded());
    }

    @Test
    public void keyFactoryConvertsBothWays() throws Exception {
        KeyFactory factory = KeyFactory.getInstance("TOY");
        assertSame(provider, factory.getProvider());
        assertArrayEquals(new byte[] { -5 }, factory.generatePublic(new ValueSpec(5)).getEncoded());
        assertArrayEquals(new byte[] { 5 }, factory.generatePrivate(new ValueSpec(5)).getEncoded());
        assertEquals(6, ((ValueSpec) factory.getKeySpec(new ToyKey(6), ValueSpec.class)).value);
        assertArrayEquals(new byte[] { 8 }, factory.translateKey(new ToyKey(7)).getEncoded());
    }
}
