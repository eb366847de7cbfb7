/*
 * Registers a provider named RandomTest that offers a counter SPI under the names COUNTER and BBS.
 * It then checks that SecureRandom hands bytes, seeds and seeding to the SPI, and that a
 * no-argument instance draws from a BBS instance. Each SPI instance starts its count at zero, so
 * the expected bytes depend on how many bytes that instance has already produced.
 */
package clone.java.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SecureRandomTest {

    /**
     * Counter: each byte is one more than the last, and a seed sets the count.
     */
    public static class CounterSpi extends SecureRandomSpi {
        /**
         * Grows by one per byte and wraps when cast to a byte; a seed replaces it with the seed's
         * first byte.
         */
        private int count;

        protected byte[] engineGenerateSeed(int _numBytes) {
            byte[] seed = new byte[_numBytes];
            engineNextBytes(seed);
            return seed;
        }
        protected void engineNextBytes(byte[] _data) {
            for (int i = 0; i < _data.length; i++) _data[i] = (byte) ++count;
        }
        protected void engineSetSeed(byte[] _data) { count = _data[0]; }
    }

    private static final Provider provider = SecurityTest.register("RandomTest",
        "SecureRandom.COUNTER", CounterSpi.class.getName(), "SecureRandom.BBS", CounterSpi.class.getName());

    @Test
    public void bytesAndSeedsComeFromTheSpi() throws Exception {
        SecureRandom random = SecureRandom.getInstance("COUNTER", "RandomTest");
        assertSame(provider, random.getProvider());
        byte[] bytes = new byte[3];
        random.nextBytes(bytes);
        assertArrayEquals(new byte[] { 1, 2, 3 }, bytes);
        random.setSeed(new byte[] { 10 });
        // The seed sets the count to 10, so the next two bytes are 11 and 12.
        assertArrayEquals(new byte[] { 11, 12 }, random.generateSeed(2));

        assertSame(provider, SecureRandom.getInstance("COUNTER").getProvider());
        // The test expects the static getSeed to come from a new counter instance, which starts
        // again at 1.
        assertArrayEquals(new byte[] { 1, 2 }, SecureRandom.getSeed(2));
        assertThrows(NoSuchAlgorithmException.class, () -> SecureRandom.getInstance("COUNTER", "RandomNone"));
    }

    @Test
    public void defaultInstanceDrawsFromTheBbsSpi() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[2];
        random.nextBytes(bytes);
        assertArrayEquals(new byte[] { 1, 2 }, bytes);
        // After the bytes 1 and 2, the next four counter bytes are 3, 4, 5 and 6, which the test
        // expects to form the int high byte first.
        assertEquals(0x03040506, random.nextInt());
    }
}
