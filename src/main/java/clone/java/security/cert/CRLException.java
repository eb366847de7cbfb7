package clone.java.security.cert;

/**
 * A CRLException indicates that there is a problem with a X.509 Certificate
 * Revocation List (CRL).  A Certificate Revocation List (CRL) is a list of
 * revoked certificate serial numbers.<p>
 *
 * Various errors can occur during the processing of a CRL.  For example,
 * there might be a parsing error (invalid DER encoding).  See the message
 * returned by getMessage() for a full description of the error.
 */

public class CRLException extends java.lang.Exception {

    /**
     * Constructs a CRLException with no detail message. A detail message
     * is a String that describes this particular exception.
     */
    public CRLException() {
    }

    /**
     * Constructs a CRLException with the specified detail message.  A
     * detail message is a String that describes this particular exception.
     *
     * @param msg the detail message.
     */
    public CRLException(String msg) {
        // The message is handed to Exception unchanged, so getMessage() returns exactly what the
        // caller passed, including null.
        super(msg);
    }

}
