/*
 * Declares the engine behind KeyFactory: build private or public keys from a KeySpec, export a key
 * as a requested spec class, and translate a key.
 */
package clone.java.security;

import clone.java.security.spec.InvalidKeySpecException;
import clone.java.security.spec.KeySpec;

public abstract class KeyFactorySpi {

    protected abstract PrivateKey engineGeneratePrivate(KeySpec _keySpec)
        throws InvalidKeySpecException;

    protected abstract PublicKey engineGeneratePublic(KeySpec _keySpec)
        throws InvalidKeySpecException;

    protected abstract KeySpec engineGetKeySpec(Key _key, Class _keySpec)
        throws InvalidKeySpecException;

    protected abstract Key engineTranslateKey(Key _key)
        throws InvalidKeyException;
}
