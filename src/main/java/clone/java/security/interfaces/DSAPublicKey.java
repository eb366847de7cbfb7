/*
 * Public key combining DSA parameters with its BigInteger value Y.
 */
package clone.java.security.interfaces;

import clone.java.security.PublicKey;

import java.math.BigInteger;

public interface DSAPublicKey extends DSAKey, PublicKey {
    public BigInteger getY();
}
