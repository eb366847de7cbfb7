/*
 * Declares the engine contract behind AlgorithmParameters. The engine is initialized from a spec
 * or from encoded bytes, optionally in a named format. It then exports the parameters as bytes, as
 * a requested spec class or as a string.
 */
package clone.java.security;

import clone.java.security.spec.AlgorithmParameterSpec;
import clone.java.security.spec.InvalidParameterSpecException;

import java.io.IOException;

public abstract class AlgorithmParametersSpi {

    protected abstract byte[] engineGetEncoded() throws IOException;

    protected abstract byte[] engineGetEncoded(String _format)
        throws IOException;

    /**
     * The Class argument selects which spec type the engine should return.
     */
    protected abstract AlgorithmParameterSpec
        engineGetParameterSpec(Class _paramSpec)
        throws InvalidParameterSpecException;

    protected abstract void engineInit(AlgorithmParameterSpec _spec)
        throws InvalidParameterSpecException;

    protected abstract void engineInit(byte[] _params)
        throws IOException;

    protected abstract void engineInit(byte[] _params, String _format)
        throws IOException;

    protected abstract String engineToString();

}
