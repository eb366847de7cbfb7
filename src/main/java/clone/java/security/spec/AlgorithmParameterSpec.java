package clone.java.security.spec;

/**
 * Marker for the parameter specs that engines pass to their providers.
 */
public interface AlgorithmParameterSpec {
}
