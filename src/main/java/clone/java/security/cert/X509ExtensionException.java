package clone.java.security.cert;

public class X509ExtensionException extends Exception {

    /**
     * Constructs a X509ExtensionException with no detail message.
     * A detail message is a String that describes this particular exception.
     */

    public X509ExtensionException() {
    }

    /**
     * Constructs a X509ExtensionException with the specified detail
     * message. A detail message is a String that describes this particular
     * exception.
     * @param msg the detail message.
     */

    public X509ExtensionException(String msg) {
        // Extends Exception directly, so a handler for CertificateException or
        // GeneralSecurityException does not catch it.
        super(msg);
    }

}
