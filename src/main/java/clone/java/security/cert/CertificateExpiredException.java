package clone.java.security.cert;

/**
 * This indicates that a certificate has expired.
 */

public class CertificateExpiredException extends CertificateException {

    /**
     * Constructs a CertificateExpiredException with no detail message.
     * A detail message is a String that describes this particular exception.
     */

    public CertificateExpiredException() {
    }

    /**
     * Constructs a CertificateExpiredException with the specified detail
     * message. A detail message is a String that describes this particular
     * exception.
     * @param msg the detail message.
     */

    public CertificateExpiredException(String msg) {
        // An expired certificate is a CertificateException, so callers that catch only the general
        // type also see expiry.
        super(msg);
    }

}
