/*
 * Checked exception for rejected algorithm parameters. KeyPairGenerator also throws it when its
 * random source cannot be obtained.
 */
package clone.java.security;

public class InvalidAlgorithmParameterException
    extends GeneralSecurityException {

    public InvalidAlgorithmParameterException () {
        super ();
    }

    public InvalidAlgorithmParameterException (String msg) {
        super (msg);
    }
}
