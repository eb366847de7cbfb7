/*
 * Defines the engine methods a signature implementation supplies, with defaults for seeded signing
 * init, parameter setting and signing into a caller's buffer. Signature calls these after its own
 * state checks, or through its adapter.
 */
package clone.java.security;

import clone.java.security.spec.AlgorithmParameterSpec;

public abstract class SignatureSpi {
  protected SecureRandom appRandom;
  
  public Object clone() {
    return null;
  }
  
  protected abstract void engineInitSign(PrivateKey privateKey) throws InvalidKeyException;
  
  /**
   * @param privateKey - the private key needed for signing.
   * @param random     - the random bits source.
   */
  protected void engineInitSign(PrivateKey privateKey, SecureRandom random) throws InvalidKeyException {
    // The random source is stored before delegating, so the one-key init can already read
    // appRandom.
    this.appRandom = random;
    engineInitSign(privateKey);
  }
  
  protected abstract void engineInitVerify(PublicKey publickey) throws InvalidKeyException;
  
  /**
   * <p>Used to specify an algorithm parameters to be used with this Signature algorithm.</p>
   */
  protected void engineSetParameter(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
    // By default every parameter spec is rejected; an engine that accepts parameters must override
    // this.
    throw new InvalidAlgorithmParameterException("SIgnatureSpi::engineSetParameter(AlgorithmParameterSpec) - this method is not supported by this class.");
  }
  
  protected abstract byte[] engineSign() throws SignatureException;
  
   protected int engineSign(byte[] outbuf, int offset, int len) throws SignatureException {
     byte[] signature = engineSign();
     
     // For example, a 64-byte signature with len 32 throws; with len 64 it fills
     // outbuf[offset..offset+63] and returns 64.
     if(signature.length > len)
       throw new SignatureException("SignatureSpi::engineSign(byte[], int, int) - output buffer does not enough room.");
     
     System.arraycopy(signature, 0, outbuf, offset, signature.length);
     
     return signature.length;
   }
   
   protected abstract void engineUpdate(byte data) throws SignatureException;
  
  protected abstract void engineUpdate(byte[] data, int offset, int len) throws SignatureException;
  
  protected abstract boolean engineVerify(byte[] signature) throws SignatureException;
  
}
