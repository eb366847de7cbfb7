/*
 * Checked base exception that DigestException, KeyException and InvalidAlgorithmParameterException
 * extend, with an optional message.
 */
package clone.java.security;

public class GeneralSecurityException extends Exception {
    public GeneralSecurityException () {
        super ();
    }
    public GeneralSecurityException (String msg) {
        super (msg);
    }
}
