/*
 * Checked exception thrown when a provider looked up by name is not registered.
 */
package clone.java.security;

public class NoSuchProviderException extends Exception {
  
  public NoSuchProviderException() {
    super();
  }
  
  public NoSuchProviderException(String s) {
    super(s);
  }
  
}
