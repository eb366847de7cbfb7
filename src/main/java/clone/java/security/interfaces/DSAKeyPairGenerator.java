/*
 * Two ways to set up a DSA key pair generator: from given parameters, or from a modulus length and
 * a flag. Both take a SecureRandom.
 */
package clone.java.security.interfaces;

import clone.java.security.InvalidParameterException;
import clone.java.security.SecureRandom;

public interface DSAKeyPairGenerator {
    void initialize(DSAParams params, SecureRandom random)
		 throws InvalidParameterException;

    void initialize(int modlen, boolean genParms, SecureRandom random)
		 throws InvalidParameterException;
}
