/*
 * Unchecked IllegalArgumentException subtype for invalid parameters, so no throws clause is
 * needed.
 */
package clone.java.security;

public class InvalidParameterException extends IllegalArgumentException {

    public InvalidParameterException() {
        super();
    }

    public InvalidParameterException(String msg) {
        super(msg);
    }
}
