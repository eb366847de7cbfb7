/*
 * Certificate exception subtype that adds only an optional detail message.
 */
package clone.java.security.cert;

public class CertificateParsingException extends CertificateException {

    public CertificateParsingException() {
    }

    public CertificateParsingException(String msg) {
        super(msg);
    }

}
