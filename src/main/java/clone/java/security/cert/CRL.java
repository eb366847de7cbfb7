package clone.java.security.cert;

/**
 * Common base of the Certificate Revocation List types, such as X509CRL.
 */

abstract public class CRL {

    /**
     * The type name given by the subclass, e.g. "X.509".
     */
    String type;

    /**
     * Stores the type as given; null is not checked.
     */
    protected CRL(String type) {
        this.type = type;
    }

}
