package clone.java.security.cert;

import clone.java.security.GeneralSecurityException;

/**
 * A CertificateException is thrown as the result some certificate
 * related error, either during creation of a certificate, encoding
 * of the certificate key values, or instantiation of the public key.
 *
 * @see   clone.java.security.GeneralSecurityException
 */

public class CertificateException extends GeneralSecurityException {

    /**
     * Constructs a CertificateException with no detail message. A 
     * detail message is a String that describes this particular
     * exception.
     */

    public CertificateException() {

    }

    /**
     * Constructs a CertificateException with the specified detail 
     * message. A detail message is a String that describes this 
     * particular exception.
     *
     * @param msg The detailed error message.
     */

    public CertificateException(String msg) {
        // Makes certificate failures catchable as GeneralSecurityException together with the other
        // security exceptions.
        super(msg);
    }

}
