package clone.java.security;

/**
 * Marker for keys that may only be passed to Signature.initSign.
 */
public interface PrivateKey extends Key {
  /*
   * This is used to identify this type as private.
   */
  public final static String type = "private";
}
