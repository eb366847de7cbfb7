/*
 * Signature failure, such as signing or verifying before the matching init call.
 */
package clone.java.security;

public class SignatureException extends GeneralSecurityException {
  
  public SignatureException() {
    super();
  }
  
  public SignatureException(String s) {
    super(s);
  }
  
}
