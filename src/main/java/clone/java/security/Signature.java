package clone.java.security;

import clone.java.security.spec.AlgorithmParameterSpec;

import java.util.Properties;

/**
 * Both the public API and, through SignatureInner, an adapter over a bare SignatureSpi. The state
 * field gates sign and verify; update calls are never gated.
 */
public abstract class Signature extends SignatureSpi {
  private String   algorithm;
  private Provider provider;
  /**
   * SIGN and VERIFY are the only values set after construction; initialising again switches mode.
   */
  protected static final int   UNINITIALIZED = 0;
  protected static final int   SIGN          = 2;
  protected static final int   VERIFY        = 3;
  protected        int         state         = UNINITIALIZED;
  
  protected Signature(String algorithm) { this.algorithm = algorithm; }
    
  /**
   * <p>Returns the name of the algorithm of this object.</p>
   */
  public String getAlgorithm() { return this.algorithm; }
  
  /**
   * <p>Returns an instance of an object that implements the specified digital
   * signature algorithm, from one of the installed providers. If an implementation
   * of an object by the given name is not available from any of the installed
   * providers a NoSuchAlgorithmException is thrown.</p>
   *
   * @param algorithm the name of the algorithm to use.
   * @throws NoSuchAlgorithmException if an algorithm of the given name is not
   *                                  available from any of the installed providers.
   */
  public static Signature getInstance(String algorithm) throws NoSuchAlgorithmException {
    // Providers are tried in the returned order and the first success wins, so registration order
    // decides which implementation is used.
    Provider providers[] = Security.getProviders();
    
    for(int i=0; i<providers.length; i++) {
      try { return Signature.getInstance(algorithm, providers[i].getName()); }
      catch(Exception e) { }
    }
    
    throw new NoSuchAlgorithmException("Signature::getInstance(String) - no Signature could be found for this algorithm - " +
        algorithm + " - amongst any of the providers.");
  }
  
  /**
   * <p>Returns an instance of an object that implements the specified digital
   * signature algorithm from the provider with the specified name. If an implementation
   * of an object by the given name is not available from the given provider a
   * NoSuchAlgorithmException is thrown. If the named provider has not been registered
   * with the runtime, a NoSuchProviderException is thrown.</p>
   * 
   * @param algorithm the name of the algorithm to use.
   * @param provider  the name of the provider to use.
   * @throws NoSuchAlgorithmException if an implementation of the given name is not
   *                                  available from the given provider.
   * @throws NoSuchProviderException  if the specified provider has not been
   *                                  registered with the runtime.
   */
  public static Signature getInstance(String algorithm, String provider) throws NoSuchAlgorithmException, NoSuchProviderException {
    // The provider is read as a Properties map whose "Signature.<name>" key holds a class name.
    Properties p = Security.getProvider(provider);
    
    if(p == null)
      throw new NoSuchProviderException("Signature::getInstance(String, String) - provider " + provider + " not found.");
    
    String className = p.getProperty("Signature." + algorithm);
    
    if(className == null)
      throw new NoSuchAlgorithmException("Signature::getInstance(String, String) - no such algorithm - " +
          algorithm + " - defined in the provider - " + provider);
    
    try {
      // Needs a public no-argument constructor; otherwise the reflection errors below become
      // NoSuchAlgorithmException.
      Object o = Class.forName(className).newInstance();
      
      // A full Signature is returned as is; a bare SignatureSpi is wrapped; anything else yields
      // null, not an exception.
      Signature result = null;
      if(o instanceof Signature)
        result = (Signature)o;
      else if(o instanceof SignatureSpi)
        result = new SignatureInner((SignatureSpi)o, algorithm);
      if(result != null)
        result.provider = (Provider)p;
      return result;
    }
    catch(ClassNotFoundException e) {
      throw new NoSuchAlgorithmException("Signature::getInstance(String, String) - no such algorithm - " +
          algorithm + " - defined in the provider - " + provider);
    }
    catch(InstantiationException e) {
      throw new NoSuchAlgorithmException("Signature::getInstance(String, String) - Instantiation exception \n" +
          e.getMessage());
    }
    catch(IllegalAccessException e) {
      throw new NoSuchAlgorithmException("Signature::getInstance(String, String) - Illegal Access exception \n" +
          e.getMessage());
    }
  }
  
  
  /**
   * <p>Returns the provider for this Signature object.</p>
   */
  public Provider getProvider() { return this.provider; }
  
  /**
   * State changes only after the engine accepts the key, so a rejected key leaves the previous
   * mode in place.
   */
  public final void initSign(PrivateKey privateKey) throws InvalidKeyException {
    this.engineInitSign(privateKey);
    state = SIGN;
  }
    
  public final void initSign(PrivateKey privateKey, SecureRandom random) throws InvalidKeyException {
    this.engineInitSign(privateKey, random);
    state = SIGN;
  }
    
  public final void initVerify(PublicKey publicKey) throws InvalidKeyException {
    this.engineInitVerify(publicKey);
    state = VERIFY;
  }
    
  public void setParameter(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
    engineSetParameter(params);
  }
    
  /**
   * Signing is refused unless the last init was initSign.
   */
  public final byte[] sign() throws SignatureException {
    if(state == SIGN)
      return this.engineSign();
    else
      throw new SignatureException("Object not initialized for signing.");
  }
    
  public final int sign(byte[] outbuf, int offset, int len) throws SignatureException {
    if(state == SIGN)
      return this.engineSign(outbuf, offset, len);
    else
      throw new SignatureException("Object not initialized for signing.");
  }
    
  public final void update(byte data) throws SignatureException {
    this.engineUpdate(data);
  }
    
  public final void update(byte[] data) throws SignatureException {
    // Null data throws NullPointerException here, before the engine is reached.
    this.engineUpdate(data, 0, data.length);
  }
    
  public final void update(byte[] data, int off, int len) throws SignatureException {
    this.engineUpdate(data, off, len);
  }
    
  public final boolean verify(byte[] signature) throws SignatureException {
    if(state == VERIFY)
      return this.engineVerify(signature);
    else
      throw new SignatureException("Object not initialized for verification.");
  }
  
  /**
   * Adapter that forwards every engine call to the wrapped SPI.
   */
  static class SignatureInner extends Signature {
    private SignatureSpi spi;
    
    public SignatureInner(SignatureSpi spi, String algorithm) {
      super(algorithm);
      this.spi = spi;
    }
    
    public final void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
      spi.engineInitSign(privateKey);
    }
    
    public final void engineInitSign(PrivateKey privateKey, SecureRandom random) throws InvalidKeyException {
      spi.engineInitSign(privateKey, random);
    }
    
    public final void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
      spi.engineInitVerify(publicKey);
    }
    
    public void engineSetParameter(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
      spi.engineSetParameter(params);
    }
    
    public final byte[] engineSign() throws SignatureException {
      return spi.engineSign();
    }
    
    public final int engineSign(byte[] outbuf, int offset, int len) throws SignatureException {
      return spi.engineSign(outbuf, offset, len);
    }
    
    public final void engineUpdate(byte data) throws SignatureException {
      spi.engineUpdate(data);
    }
    
    /**
     * Not an override of any SignatureSpi method; the Signature update methods reach the
     * three-argument form instead.
     */
    public final void engineUpdate(byte[] data) throws SignatureException {
      spi.engineUpdate(data, 0, data.length);
    }
    
    public final void engineUpdate(byte[] data, int off, int len) throws SignatureException {
      spi.engineUpdate(data, off, len);
    }
    
    public final boolean engineVerify(byte[] signature) throws SignatureException {
      return spi.engineVerify(signature);
    }
  }
  
}
