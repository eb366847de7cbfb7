/*
 * Private key exposing an RSA modulus and private exponent as BigIntegers.
 */
package clone.java.security.interfaces;

import clone.java.security.PrivateKey;

import java.math.BigInteger;

public interface RSAPrivateKey extends PrivateKey {
    public BigInteger getModulus();
    public BigInteger getPrivateExponent();
}
