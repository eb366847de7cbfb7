/*
 * Engine contract for key pair generation. Size-based initialization and generation are abstract,
 * while spec-based initialization defaults to an empty body that ignores its arguments.
 */
package clone.java.security;

import clone.java.security.spec.AlgorithmParameterSpec;

abstract public class KeyPairGeneratorSpi {

    public abstract KeyPair generateKeyPair();

    public abstract void initialize(int _strength, SecureRandom _random);

    public void initialize(AlgorithmParameterSpec _params,
			    SecureRandom _random)
	throws InvalidAlgorithmParameterException
    {
    }
}
