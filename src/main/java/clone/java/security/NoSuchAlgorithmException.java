/*
 * Checked exception for an algorithm that cannot be looked up or instantiated.
 */
package clone.java.security;

public class NoSuchAlgorithmException extends Exception {
  
  public NoSuchAlgorithmException() {
    super();
  }
  
  public NoSuchAlgorithmException(String s) {
    super(s);
  }
  
}
