package clone.java.security.spec;

import clone.java.security.GeneralSecurityException;

/**
 * Thrown when a key spec does not fit the key or the factory.
 */
public class InvalidKeySpecException extends GeneralSecurityException {
    /**
     * No-message form, for callers with nothing to add.
     */
    public InvalidKeySpecException () {
        super ();
    }
    /**
     * The message goes up to GeneralSecurityException unchanged.
     */
    public InvalidKeySpecException (String msg) {
        super (msg);
    }
}
