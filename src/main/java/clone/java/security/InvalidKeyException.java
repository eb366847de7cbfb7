/*
 * KeyException subtype for invalid keys, as declared by KeyFactory.translateKey.
 */
package clone.java.security;

public class InvalidKeyException extends KeyException {
    public InvalidKeyException () {
        super ();
    }
    public InvalidKeyException (String msg) {
        super (msg);
    }
}
