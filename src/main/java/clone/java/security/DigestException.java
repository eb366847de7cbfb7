/*
 * Checked GeneralSecurityException subtype for digest failures, built with or without a message.
 */
package clone.java.security;

public class DigestException extends GeneralSecurityException {
    public DigestException () {
        super ();
    }
    public DigestException (String msg) {
        super (msg);
    }
}
