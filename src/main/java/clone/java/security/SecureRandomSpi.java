package clone.java.security;

/**
 * Provider-side contract behind SecureRandom; each method is reached only through a SecureRandom
 * built with an SPI.
 */
public abstract class SecureRandomSpi {
  
  /**
   * <p>Generates a secure random algorithm sequence for the specified number of bytes.</p>
   *
   * @param numBytes - the number of bytes to be generated.
   */
  protected abstract byte[] engineGenerateSeed(int numBytes);
    
  /**
   * <p>Fills the given array with random bytes.</p>
   *
   * @param data the array to place the random bytes into.
   */
  protected abstract void engineNextBytes(byte[] data);
    
  /**
   * <p>Used to seed the secure algorithm.</p>
   *
   * @param data the new seed.
   */
  protected abstract void engineSetSeed(byte[] data);    
  
}
