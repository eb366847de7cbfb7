package clone.java.security.spec;

/**
 * Marker for the key material that KeyFactory turns into keys and back.
 */
public interface KeySpec {
}
