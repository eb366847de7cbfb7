/*
 * Read access to the DSA values P, Q and G as BigIntegers.
 */
package clone.java.security.interfaces;

import java.math.BigInteger;

public interface DSAParams {
    public BigInteger getG();
    public BigInteger getP();
    public BigInteger getQ();
}
