/*
 * Registers a provider named DigestTest with a summing digest written as a bare SPI and a counting
 * digest that already extends MessageDigest. It then checks that MessageDigest wraps the first,
 * returns the second unchanged, and clones, resets and finishes both. It also checks that
 * DigestInputStream digests only the bytes read while it is on. The sum SPI implements Cloneable
 * and the count digest does not, and the clone expectations turn on that difference.
 */
package clone.java.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class MessageDigestTest {

    /**
     * Bare SPI: the sum of the input bytes, in two bytes.
     */
    public static class SumSpi extends MessageDigestSpi implements Cloneable {
        /**
         * Running sum of the unsigned byte values; engineDigest and engineReset both set it back
         * to zero, so each digest covers only the input since the last one.
         */
        private int sum;

        protected byte[] engineDigest() {
            // Big-endian in two bytes: a sum of 260 gives {1, 4}, and sums of 65536 or more lose
            // their high bits.
            byte[] digest = { (byte) (sum >> 8), (byte) sum };
            sum = 0;
            return digest;
        }
        protected int engineGetDigestLength() { return 2; }
        protected void engineReset() { sum = 0; }
        /**
         * Masking with 0xff adds each byte unsigned, so (byte) 255 adds 255 rather than -1.
         */
        protected void engineUpdate(byte _input) { sum += _input & 0xff; }
        protected void engineUpdate(byte[] _input, int _offset, int _length) {
            for (int i = _offset; i < _offset + _length; i++) engineUpdate(_input[i]);
        }
    }

    /**
     * Engine subclass, not Cloneable: the number of input bytes, in one byte.
     */
    public static class CountDigest extends MessageDigest {
        /**
         * Cleared only by engineReset, never by engineDigest, so repeated digests give the same
         * count until a reset.
         */
        private int count;

        public CountDigest() { super("COUNT"); }

        protected byte[] engineDigest() { return new byte[] { (byte) count }; }
        protected int engineGetDigestLength() { return 1; }
        protected void engineReset() { count = 0; }
        protected void engineUpdate(byte _input) { count++; }
        protected void engineUpdate(byte[] _input, int _offset, int _length) { count += _length; }
    }

    private static final Provider provider = SecurityTest.register("DigestTest",
        "MessageDigest.SUM", SumSpi.class.getName(), "MessageDigest.COUNT", CountDigest.class.getName());

    @Test
    public void bareSpiIsWrapped() throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SUM");
        assertSame(provider, digest.getProvider());
        assertEquals(2, digest.getDigestLength());

        // The sum is now 1 + 255 = 256, and the clone taken next must carry that sum on its own.
        digest.update(new byte[] { 1, (byte) 255 });
        MessageDigest copy = (MessageDigest) digest.clone();
        digest.update((byte) 4);
        // The original adds 4 to reach 260 = {1, 4}, while the copy still holds 256 = {1, 0}, so
        // the two share no state.
        assertArrayEquals(new byte[] { 1, 4 }, digest.digest());
        assertArrayEquals(new byte[] { 1, 0 }, copy.digest());
        assertSame(provider, copy.getProvider());

        copy.update(new byte[] { 0, 7, 8, 0 }, 1, 2);
        // reset drops the bytes 7 and 8 just added, so the final digest of {9} is {0, 9}.
        copy.reset();
        assertArrayEquals(new byte[] { 0, 9 }, copy.digest(new byte[] { 9 }));

        byte[] out = new byte[4];
        digest.update((byte) 3);
        // The earlier digest cleared the sum, so it is just 3; its two bytes go in at offset 2,
        // and the call returns their count.
        assertEquals(2, digest.engineDigest(out, 2, 2));
        assertArrayEquals(new byte[] { 0, 0, 0, 3 }, out);
        // Offset 3 leaves one byte of room for a two-byte digest, so the call must be refused.
        assertThrows(DigestException.class, () -> digest.engineDigest(new byte[4], 3, 2));
    }

    @Test
    public void engineSubclassIsUsedAsIs() throws Exception {
        MessageDigest digest = MessageDigest.getInstance("COUNT", "DigestTest");
        assertTrue(digest instanceof CountDigest);
        assertSame(provider, digest.getProvider());
        assertArrayEquals(new byte[] { 3 }, digest.digest(new byte[] { 7, 7, 7 }));

        // digest() does not clear the count, so it still returns 3 until the reset.
        assertTrue(MessageDigest.isEqual(digest.digest(), new byte[] { 3 }));
        digest.reset();
        assertFalse(MessageDigest.isEqual(digest.digest(), new byte[] { 3 }));
        // CountDigest is not Cloneable, so clone must fail.
        assertThrows(CloneNotSupportedException.class, () -> digest.clone());
    }

    @Test
    public void digestInputStreamDigestsOnlyWhileOn() throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SUM", "DigestTest");
        DigestInputStream in
            = new DigestInputStream(new ByteArrayInputStream(new byte[] { 1, 2, 4, 8, 16 }), digest);
        assertEquals(1, in.read());
        assertEquals(2, in.read(new byte[2], 0, 2));
        // While digesting is off, reads still return data (8, then 16), but the sum keeps only 1 +
        // 2 + 4 = 7, which gives {0, 7}.
        in.on(false);
        assertEquals(8, in.read());
        assertEquals(1, in.read(new byte[1]));
        assertEquals(-1, in.read());
        assertArrayEquals(new byte[] { 0, 7 }, digest.digest());
    }
}
