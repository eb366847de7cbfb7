/*
 * Registers a certificate factory that turns the bytes of a stream into certificates and CRLs, and
 * checks three things. First, CertificateFactory passes streams to it. Second, X509CRL.getInstance
 * builds a CRL from the class named by the crl.provider.x509 security property. Third, equality
 * and hash codes of certificates, CRLs and CRL entries follow their encoded bytes. The stub
 * classes answer every accessor but getEncoded with null, zero or false, so the encoded bytes are
 * the only data they carry.
 */
package clone.java.security.cert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import clone.java.security.Principal;
import clone.java.security.Provider;
import clone.java.security.PublicKey;
import clone.java.security.Security;
import clone.java.security.SecurityTest;
import clone.java.util.Collection;
import clone.java.util.Set;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

public class CertTest {

    /**
     * An ArrayList that also carries the library's Collection type, so the factory methods can
     * return it.
     */
    public static class Items extends ArrayList implements Collection { }

    /**
     * Reads the stream to its end; the IOException is wrapped unchecked so that constructors and
     * factory methods without a matching throws clause can call it.
     */
    private static byte[] read(InputStream _in) {
        try {
            return _in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * CRL that keeps the bytes it is built from; an empty stream is refused.
     */
    public static class BytesCRL extends X509CRL {
        /**
         * Holds the array it is given, not a copy; the equality checks are expected to compare
         * these bytes.
         */
        private final byte[] encoded;

        public BytesCRL(byte[] _bytes) { encoded = _bytes; }
        /**
         * Stream constructor, which X509CRL.getInstance is expected to call when the security
         * property names this class; an empty stream throws CRLException with the message empty.
         */
        public BytesCRL(InputStream _in) throws CRLException {
            encoded = read(_in);
            if (encoded.length == 0) throw new CRLException("empty");
        }

        public byte[] getEncoded() { return encoded; }
        public Set getCriticalExtensionOIDs() { return null; }
        public byte[] getExtensionValue(String oid) { return null; }
        public Principal getIssuerDN() { return null; }
        public Date getNextUpdate() { return null; }
        public Set getNonCriticalExtensionOIDs() { return null; }
        public X509CRLEntry getRevokedCertificate(BigInteger serialNumber) { return null; }
        public Vector getRevokedCertificates() { return null; }
        public String getSigAlgName() { return null; }
        public String getSigAlgOID() { return null; }
        public byte[] getSigAlgParams() { return null; }
        public byte[] getSignature() { return null; }
        public byte[] getTBSCertList() { return null; }
        public Date getThisUpdate() { return null; }
        public int getVersion() { return 0; }
        public boolean isRevoked(BigInteger serialNumber) { return false; }
        public String toString() { return "BytesCRL"; }
        public void verify(PublicKey pubkey) { }
        public void verify(PublicKey pubkey, String sigProvider) { }
    }

    public static class BytesEntry extends X509CRLEntry {
        private final byte[] encoded;

        public BytesEntry(byte... _bytes) { encoded = _bytes; }

        public byte[] getEncoded() { return encoded; }
        public Set getCriticalExtensionOIDs() { return null; }
        public byte[] getExtensionValue(String oid) { return null; }
        public Set getNonCriticalExtensionOIDs() { return null; }
        public Date getRevocationDate() { return null; }
        public BigInteger getSerialNumber() { return null; }
        public boolean hasExtensions() { return false; }
        public String toString() { return "BytesEntry"; }
    }

    public static class BytesCertificate extends Certificate {
        private final byte[] encoded;

        public BytesCertificate(byte[] _bytes) { encoded = _bytes; }

        public byte[] getEncoded() { return encoded; }
        public PublicKey getPublicKey() { return null; }
        /**
         * Hash code is the length alone, so {1, 2} and {1, 3} share it, and only equality tells
         * them apart.
         */
        public int hashCode() { return encoded.length; }
        public String toString() { return "BytesCertificate"; }
        public void verify(PublicKey key) { }
        public void verify(PublicKey key, String sigProvider) { }
    }

    /**
     * One certificate or CRL of the whole stream, or one of each byte for the collections.
     */
    public static class BytesFactory extends CertificateFactorySpi {
        /**
         * The whole stream becomes one CRL through the stream constructor, so an empty stream is
         * refused.
         */
        public CRL engineGenerateCRL(InputStream is) throws CRLException { return new BytesCRL(is); }
        public Collection engineGenerateCRLs(InputStream is) {
            Items items = new Items();
            // One CRL per byte, so a stream of n bytes gives n CRLs; these use the array
            // constructor, which accepts any length.
            for (byte b : read(is)) items.add(new BytesCRL(new byte[] { b }));
            return items;
        }
        public Certificate engineGenerateCertificate(InputStream is) { return new BytesCertificate(read(is)); }
        public Collection engineGenerateCertificates(InputStream is) {
            Items items = new Items();
            for (byte b : read(is)) items.add(new BytesCertificate(new byte[] { b }));
            return items;
        }
    }

    /**
     * Narrows each int to a byte, so values over 127 wrap: 200 becomes -56.
     */
    private static InputStream stream(int... _bytes) {
        byte[] bytes = new byte[_bytes.length];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) _bytes[i];
        return new ByteArrayInputStream(bytes);
    }

    @Test
    public void factoryMakesCertificatesAndCRLs() throws Exception {
        // The provider is added inside this test, and no provider lists NONE, so the lookup at the
        // end must fail.
        Provider provider
            = SecurityTest.register("CertTest", "CertificateFactory.BYTES", BytesFactory.class.getName());

        CertificateFactory factory = CertificateFactory.getInstance("BYTES");
        assertSame(provider, factory.getProvider());
        assertArrayEquals(new byte[] { 1, 2 }, factory.generateCertificate(stream(1, 2)).getEncoded());
        Collection certificates = factory.generateCertificates(stream(1, 2, 3));
        assertEquals(3, certificates.size());
        // The CRL from the stream 4, 5 is expected to equal one built straight from those bytes,
        // since equality follows the encoding.
        assertEquals(new BytesCRL(new byte[] { 4, 5 }), factory.generateCRL(stream(4, 5)));
        assertEquals(2, factory.generateCRLs(stream(4, 5)).size());
        // A missing factory algorithm is expected to surface as CertificateException.
        assertThrows(CertificateException.class, () -> CertificateFactory.getInstance("NONE"));
    }

    /**
     * One method, as the security property once set cannot be removed again.
     */
    @Test
    public void x509CrlComesFromTheConfiguredClass() throws Exception {
        // Both with no property set and with a class name that cannot be loaded, getInstance is
        // expected to fail with CRLException.
        assertThrows(CRLException.class, () -> X509CRL.getInstance(new byte[] { 1 }));
        Security.setProperty("crl.provider.x509", "no.such.Class");
        assertThrows(CRLException.class, () -> X509CRL.getInstance(new byte[] { 1 }));

        Security.setProperty("crl.provider.x509", BytesCRL.class.getName());
        X509CRL fromBytes = X509CRL.getInstance(new byte[] { 1, 2, 3 });
        assertTrue(fromBytes instanceof BytesCRL);
        // Building from bytes and from a stream of the same bytes must give equal CRLs.
        assertEquals(fromBytes, X509CRL.getInstance(stream(1, 2, 3)));
        // The stream constructor's own CRLException reaches the caller with its message unchanged.
        CRLException refused = assertThrows(CRLException.class, () -> X509CRL.getInstance(stream()));
        assertEquals("empty", refused.getMessage());
    }

    @Test
    public void equalityAndHashCodesFollowTheEncoding() {
        // Equal bytes in separate arrays must compare equal, so equality compares contents rather
        // than array identity; a different or extra trailing byte breaks it.
        assertEquals(new BytesCRL(new byte[] { 1, 2 }), new BytesCRL(new byte[] { 1, 2 }));
        assertNotEquals(new BytesCRL(new byte[] { 1, 2 }), new BytesCRL(new byte[] { 1, 3 }));
        assertNotEquals(new BytesCRL(new byte[] { 1, 2 }), new BytesCRL(new byte[] { 1, 2, 0 }));
        assertEquals(new BytesCertificate(new byte[] { 1, 2 }), new BytesCertificate(new byte[] { 1, 2 }));
        assertNotEquals(new BytesCertificate(new byte[] { 1, 2 }), new BytesCertificate(new byte[] { 1, 3 }));
        assertEquals(new BytesEntry((byte) 5, (byte) 2, (byte) 3), new BytesEntry((byte) 5, (byte) 2, (byte) 3));
        // BytesEntry leaves hashCode to the inherited one, which the test expects to be 8 for
        // these bytes and to change when the last byte changes.
        assertEquals(8, new BytesEntry((byte) 5, (byte) 2, (byte) 3).hashCode());
        assertNotEquals(new BytesEntry((byte) 5, (byte) 2, (byte) 3).hashCode(),
                        new BytesEntry((byte) 5, (byte) 2, (byte) 4).hashCode());
    }
}
