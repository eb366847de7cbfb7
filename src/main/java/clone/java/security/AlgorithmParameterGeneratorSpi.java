/*
 * Defines the engine behind AlgorithmParameterGenerator: initialize by strength or by parameter
 * spec, each with a random source, then produce the parameters.
 */
package clone.java.security;

import clone.java.security.spec.AlgorithmParameterSpec;

abstract public class AlgorithmParameterGeneratorSpi {

    protected abstract AlgorithmParameters engineGenerateParameters();

    protected abstract void engineInit(int _strength, SecureRandom _sRandom);

    protected abstract void engineInit(AlgorithmParameterSpec _paramSpec,
                                       SecureRandom _sRandom)
        throws InvalidAlgorithmParameterException;

}
