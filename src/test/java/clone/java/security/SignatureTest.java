/*
 * Registers a provider named SignatureTest with a summing signature written as a bare SPI and an
 * empty signature that already extends Signature. It then checks that Signature enforces the sign
 * and verify states, feeds updates to the SPI, passes parameters on and reports the provider. The
 * SPI's signature is one byte, the sum of the data, the key byte and the salt, so every expected
 * value can be worked out by hand.
 */
package clone.java.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import clone.java.security.KeyTest.ToyKey;
import clone.java.security.KeyTest.ValueSpec;
import clone.java.security.spec.AlgorithmParameterSpec;

import org.junit.Test;

public class SignatureTest {

    /**
     * Bare SPI: the signature is one byte, the sum of the data, the key and the salt parameter.
     */
    public static class SumSignatureSpi extends SignatureSpi {
        /**
         * sum restarts at each init and key is replaced, while salt persists across inits and
         * stays 0 until a parameter is set.
         */
        private int sum, key, salt;

        protected void engineInitSign(PrivateKey _key) { key = _key.getEncoded()[0]; sum = 0; }
        protected void engineInitVerify(PublicKey _key) { key = _key.getEncoded()[0]; sum = 0; }
        protected void engineSetParameter(AlgorithmParameterSpec _params) { salt = ((ValueSpec) _params).value; }
        protected byte[] engineSign() { return new byte[] { (byte) (sum + key + salt) }; }
        protected void engineUpdate(byte _data) { sum += _data; }
        protected void engineUpdate(byte[] _data, int _offset, int _len) {
            for (int i = _offset; i < _offset + _len; i++) sum += _data[i];
        }
        /**
         * Recomputes the sum and compares only the first byte; an empty signature array throws
         * ArrayIndexOutOfBoundsException.
         */
        protected boolean engineVerify(byte[] _signature) { return _signature[0] == engineSign()[0]; }
    }

    /**
     * Engine subclass whose signature is always empty.
     */
    public static class EmptySignature extends Signature {
        public EmptySignature() { super("EMPTY"); }

        protected void engineInitSign(PrivateKey _key) { }
        protected void engineInitVerify(PublicKey _key) { }
        protected byte[] engineSign() { return new byte[0]; }
        protected void engineUpdate(byte _data) { }
        protected void engineUpdate(byte[] _data, int _offset, int _len) { }
        protected boolean engineVerify(byte[] _signature) { return _signature.length == 0; }
    }

    private static final Provider provider = SecurityTest.register("SignatureTest",
        "Signature.SUM", SumSignatureSpi.class.getName(), "Signature.EMPTY", EmptySignature.class.getName());

    @Test
    public void bareSpiSignsAndVerifies() throws Exception {
        Signature signature = Signature.getInstance("SUM");
        // Signing before any init is expected to fail with SignatureException.
        assertThrows(SignatureException.class, () -> signature.sign());

        signature.initSign(new ToyKey(10));
        signature.update(new byte[] { 1, 2 });
        signature.update((byte) 3);
        byte[] signed = signature.sign();
        // The data 1 + 2 + 3, plus key 10 and salt 0, gives 16.
        assertArrayEquals(new byte[] { 16 }, signed);
        // While initialised for signing, verify is refused, and signing into a zero-length buffer
        // fails too.
        assertThrows(SignatureException.class, () -> signature.verify(signed));
        assertThrows(SignatureException.class, () -> signature.sign(new byte[0], 0, 0));

        signature.initVerify(new ToyKey(10));
        // The bytes 1, 2 and 3 from offset 1 give the same 6 with the same key, so the signature
        // verifies.
        signature.update(new byte[] { 0, 1, 2, 3 }, 1, 3);
        assertTrue(signature.verify(signed));
        signature.initVerify(new ToyKey(11));
        signature.update(new byte[] { 6 });
        // With key 11 and data 6, the sum is 17, not 16, so verification fails.
        assertFalse(signature.verify(signed));

        // The salt set here survives the following initSign, so 6 + 10 + 4 gives 20.
        signature.setParameter(new ValueSpec(4));
        signature.initSign(new ToyKey(10));
        signature.update(new byte[] { 6 });
        assertArrayEquals(new byte[] { 20 }, signature.sign());
    }

    @Test
    public void namedProviderIsReported() throws Exception {
        assertSame(provider, Signature.getInstance("SUM", "SignatureTest").getProvider());
        Signature empty = Signature.getInstance("EMPTY", "SignatureTest");
        assertTrue(empty instanceof EmptySignature);
        assertSame(provider, empty.getProvider());
        // EmptySignature does not override engineSetParameter, and the test expects the inherited
        // one to refuse any spec.
        assertThrows(InvalidAlgorithmParameterException.class, () -> empty.setParameter(new ValueSpec(1)));
    }
}
