package clone.java.security.spec;

import clone.java.security.GeneralSecurityException;

/**
 * Thrown when a parameter spec does not fit the algorithm parameters.
 */
public class InvalidParameterSpecException extends GeneralSecurityException {
    /**
     * No-message form, for callers with nothing to add.
     */
    public InvalidParameterSpecException () {
        super ();
    }
    /**
     * The message goes up to GeneralSecurityException unchanged.
     */
    public InvalidParameterSpecException (String msg) {
        super (msg);
    }
}
