package clone.java.security.cert;

/**
 * A CertificateEncodingException indicates that an error occurred whilst
 * attempting to encode or decode a certificate (eg to a binary format).
 */

public class CertificateEncodingException extends CertificateException {

    /**
     * Constructs a CertificateEncodingException with no detail message.
     * A detail message is a String that describes this particular exception.
     */

    public CertificateEncodingException() {
    }

    /**
     * Constructs a CertificateEncodingException with the specified detail
     * message. A detail message is a String that describes this particular
     * exception.
     * @param msg the detail message.
     */

    public CertificateEncodingException(String msg) {
        // Passes the message up through CertificateException, so this is still caught by any
        // handler for CertificateException or GeneralSecurityException.
        super(msg);
    }

}
