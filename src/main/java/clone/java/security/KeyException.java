/*
 * Checked base for key-related errors, which InvalidKeyException extends.
 */
package clone.java.security;

public class KeyException extends GeneralSecurityException {
    public KeyException () {
        super ();
    }
    public KeyException (String msg){
        super (msg);
    }
}
