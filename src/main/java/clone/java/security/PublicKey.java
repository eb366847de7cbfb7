package clone.java.security;

/**
 * Marker for keys that may only be passed to Signature.initVerify.
 */
public interface PublicKey extends Key {
  /*
   * This is used to identify this type as public.
   */
  public final static String type = "public";
}
