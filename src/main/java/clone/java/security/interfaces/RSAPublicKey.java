/*
 * Public key exposing an RSA modulus and public exponent as BigIntegers.
 */
package clone.java.security.interfaces;

import clone.java.security.PublicKey;

import java.math.BigInteger;

public interface RSAPublicKey extends PublicKey {
    public BigInteger getModulus();
    public BigInteger getPublicExponent();
}
