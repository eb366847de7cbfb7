package clone.java.security.cert;

import clone.java.security.InvalidKeyException;
import clone.java.security.NoSuchAlgorithmException;
import clone.java.security.NoSuchProviderException;
import clone.java.security.PublicKey;
import clone.java.security.SignatureException;

/**
 * This abstract class is used to manage identity Certificates.  An 
 * identity Certificate is a guarantee by a principal that a public
 * key belongs to a specific entity.  The Certificate, in essence is a  
 * wrapper for the public key, permitting the extraction of information
 * about the key and the owner.<p>
 *
 * This class is an abstraction for management of several different types of
 * Certificate identification technologies, such as the X.509 Certificate.
 */

abstract public class Certificate {

    /**
     * Package-private and never read here; only the one-argument constructor sets it, so the
     * no-argument constructor leaves it null.
     */
    String type;

    /**
     * Leaves type null; subclasses that need a type name must use the other constructor.
     */
    public Certificate() {
    }

    /**
     * Stores the name as given, with no check for null or an empty string.
     */
    public Certificate(String type) {
        this.type = type;
    }

    /**
     * Compares this certificate to another for equality.
     *
     * @param obj The object to compare against.
     * @return True if obj is a Certificate with the same encoding.
     */

    public boolean equals(Object obj) {
        if (this == obj) return(true);
        if (!(obj instanceof Certificate)) return(false);
        try {
            return(java.util.Arrays.equals(getEncoded(), ((Certificate)obj).getEncoded()));
        } catch (CertificateEncodingException e) {
            return(false);
        }
    }

    /**
     * Returns encoded form of this Certificate. It is assumed
     * that each certificate type would have only a single form of
     * encoding.  For example, X.509 certificates are encoded in
     * a binary DER-encoded form.
     *
     */

    abstract public byte[] getEncoded() throws CertificateEncodingException;

    /**
     * @return A public key belonging to the owner of the certificate. 
     */

    abstract public PublicKey getPublicKey();

    /**
     * @return A hash code for the certificate.
     */

    abstract public int hashCode();

    /**
     * @return Returns a printable string representing the certificate.
     */

    abstract public String toString();

    /**
     * Verifies this certificate was signed with the specified key. The
     * default provider is used to validate the certificate.  Valid only
     * if verified using the public key corresponding to the private key
     * used to sign the certificate.
     *
     * @param key The public key.
     * @exception CertificateException If verification error occurs. 
     *                                 The certificate is not valid.
     * @exception NoSuchAlgorithmException If the signature algorithm is
     *                                     not supported
     * @exception InvalidKeyException If the key format not supported 
     *                                or other key encoding errors occur
     * @exception NoSuchProviderException If the requested signature provider
     *                                    is not installed
     * @exception SignatureException If a signature error occurs
     *
     * @see #getPublicKey()
     */

    abstract public void verify(PublicKey key) throws CertificateException,
                                                  NoSuchAlgorithmException,
                                                  InvalidKeyException,
                                                  NoSuchProviderException,
                                                  SignatureException; 

    /**
     * Verifies this certificate was signed with the specified key. The
     * specified provider will be used to validate the certificate.  Valid 
     * only if verified using the public key corresponding to the private key
     * used to sign the certificate.
     *
     * @param key The public key.
     * @param sigProvider The provider to use for signature verification.
     * @exception CertificateException If verification error occurs. 
     *                                 The certificate is not valid.
     * @exception NoSuchAlgorithmException If the signature algorithm is
     *                                     not supported
     * @exception InvalidKeyException If the key format not supported 
     *                                or other key encoding errors occur
     * @exception NoSuchProviderException If the requested signature provider
     *                                    is not installed
     * @exception SignatureException If a signature error occurs
     *
     * @see #getPublicKey()
     */

    abstract public void verify(PublicKey key, String sigProvider)
                              throws CertificateException,
                                     NoSuchAlgorithmException,
                                     InvalidKeyException,
                                     NoSuchProviderException,
                                     SignatureException;

}
