/*
 * Registers a provider named ParametersTest whose one-byte parameters SPI and strength generator
 * SPI back the algorithm ONE. It then checks that AlgorithmParameters and
 * AlgorithmParameterGenerator, obtained by name, pass init, encoding, spec and toString calls
 * through to those SPIs and report that provider. The generator builds its output by asking for
 * ONE from ParametersTest itself, so it depends on the registration in the static field.
 */
package clone.java.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import clone.java.security.KeyTest.ValueSpec;
import clone.java.security.spec.AlgorithmParameterSpec;

import org.junit.Test;

public class AlgorithmParametersTest {

    /**
     * Parameters of one value, encoded as that one byte.
     */
    public static class OneByteParameters extends AlgorithmParametersSpi {
        /**
         * Set only by the init methods; the encoding keeps just its low eight bits, and init from
         * bytes stores the signed byte, so 0xFF gives -1.
         */
        private int value;

        protected byte[] engineGetEncoded() { return new byte[] { (byte) value }; }
        protected byte[] engineGetEncoded(String _format) { return engineGetEncoded(); }
        protected AlgorithmParameterSpec engineGetParameterSpec(Class _paramSpec) { return new ValueSpec(value); }
        protected void engineInit(AlgorithmParameterSpec _spec) { value = ((ValueSpec) _spec).value; }
        /**
         * Reads only the first byte; an empty array throws ArrayIndexOutOfBoundsException.
         */
        protected void engineInit(byte[] _params) { value = _params[0]; }
        protected void engineInit(byte[] _params, String _format) { engineInit(_params); }
        protected String engineToString() { return "value " + value; }
    }

    /**
     * Generates parameters whose value is the strength, or the spec's value.
     */
    public static class StrengthGenerator extends AlgorithmParameterGeneratorSpi {
        /**
         * Last strength or spec value given to an init; zero until one is called.
         */
        private int strength;

        protected AlgorithmParameters engineGenerateParameters() {
            try {
                // Looks the parameters up by provider name, so it works only while the
                // ParametersTest registration is installed.
                AlgorithmParameters parameters = AlgorithmParameters.getInstance("ONE", "ParametersTest");
                parameters.init(new ValueSpec(strength));
                return parameters;
            } catch (Exception e) {
                // This override declares no checked exceptions, so lookup failures are wrapped in
                // an unchecked one.
                throw new IllegalStateException(e);
            }
        }
        protected void engineInit(int _strength, SecureRandom _sRandom) { strength = _strength; }
        protected void engineInit(AlgorithmParameterSpec _paramSpec, SecureRandom _sRandom) {
            strength = ((ValueSpec) _paramSpec).value;
        }
    }

    private static final Provider provider = SecurityTest.register("ParametersTest",
        "AlgorithmParameters.ONE", OneByteParameters.class.getName(),
        "AlgorithmParameterGenerator.ONE", StrengthGenerator.class.getName());

    @Test
    public void parametersFromSpecOrBytes() throws Exception {
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("ONE");
        assertSame(provider, parameters.getProvider());
        parameters.init(new ValueSpec(7));
        assertArrayEquals(new byte[] { 7 }, parameters.getEncoded());
        // A second init replaces the value from the spec, so the spec and toString both show 9
        // rather than 7.
        parameters.init(new byte[] { 9 });
        assertEquals(9, ((ValueSpec) parameters.getParameterSpec(ValueSpec.class)).value);
        assertEquals("value 9", parameters.toString());
    }

    @Test
    public void generatorMakesParameters() throws Exception {
        AlgorithmParameterGenerator generator = AlgorithmParameterGenerator.getInstance("ONE");
        assertSame(provider, generator.getProvider());
        generator.init(12);
        // init(12) sets the strength, and the generated parameters carry it as their single byte,
        // 12.
        assertArrayEquals(new byte[] { 12 }, generator.generateParameters().getEncoded());
        generator.init(new ValueSpec(3));
        assertArrayEquals(new byte[] { 3 }, generator.generateParameters().getEncoded());
    }
}
