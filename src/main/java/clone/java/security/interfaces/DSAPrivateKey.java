/*
 * Private key combining DSA parameters with its BigInteger value X.
 */
package clone.java.security.interfaces;

import clone.java.security.PrivateKey;

import java.math.BigInteger;

public interface DSAPrivateKey extends DSAKey, PrivateKey {
    public BigInteger getX();
}
