/*
 * Certificate exception subtype that adds only an optional detail message.
 */
package clone.java.security.cert;

public class CertificateNotYetValidException extends CertificateException {

    public CertificateNotYetValidException() {
    }

    public CertificateNotYetValidException(String msg) {
        super(msg);
    }

}
