/*
 * Produces key pairs either directly, through a subclass, or by adapting a plain
 * KeyPairGeneratorSpi. Both getInstance forms ask Security.getImpl for an implementation object
 * and its provider, wrap the object when needed, then store the provider in the result.
 * Initialization by key size or by parameter spec supplies a default random source when none is
 * given.
 */
package clone.java.security;

import clone.java.security.spec.AlgorithmParameterSpec;

/**
 * Being abstract, instances come from a provider subclass or from the KeyPairGeneratorInner
 * wrapper.
 */
public abstract class KeyPairGenerator extends KeyPairGeneratorSpi {
    /**
     * The algorithm is fixed at construction, but the provider is filled in only by getInstance.
     * An instance built directly through the constructor therefore reports a null provider.
     */
    private String algorithm;
    private Provider provider;

    public KeyPairGenerator(String _algorithm) {
	algorithm = _algorithm;
    }

    public abstract KeyPair generateKeyPair();

    public String getAlgorithm() {
	return algorithm;
    }

    public static KeyPairGenerator getInstance(String _algorithm)
	throws NoSuchAlgorithmException
    {
	try
	{
	    // The casts below rely on getImpl returning the implementation object at index 0 and its
	    // Provider at index 1.
	    Object[] objs = Security.getImpl(_algorithm, "KeyPairGenerator",
					     null);

	    // KeyPairGenerator is tested first because it is itself a KeyPairGeneratorSpi; testing the
	    // base type first would wrap a ready generator in an adapter. An object of neither type
	    // makes the method return null.
	    if (objs[0] instanceof KeyPairGenerator)
	    {
		KeyPairGenerator result = (KeyPairGenerator)objs[0];

		result.provider = (Provider)objs[1];
		return result;

	    } else if (objs[0] instanceof KeyPairGeneratorSpi)
	    {
		KeyPairGenerator result = new KeyPairGeneratorInner((KeyPairGeneratorSpi)objs[0],
					     _algorithm);

		result.provider = (Provider)objs[1];
		return result;

	    } else return null;
	}

	catch (NoSuchAlgorithmException nsae)
	{
	    throw nsae;
	}

	catch (NoSuchProviderException nspe)
	{
	    // This form declares only NoSuchAlgorithmException, so a provider error is rethrown as
	    // that type with a prefix.
	    throw new NoSuchAlgorithmException("NoSuchProvider - "+
					       nspe.getMessage());
	}
    }

    public static KeyPairGenerator getInstance(String _algorithm,
					       String _providerName)
	throws NoSuchAlgorithmException, NoSuchProviderException
    {
	try
	{
	    Object[] objs = Security.getImpl(_algorithm, "KeyPairGenerator",
					     _providerName);

	    if (objs[0] instanceof KeyPairGenerator)
	    {
		KeyPairGenerator result = (KeyPairGenerator)objs[0];

		result.provider = (Provider)objs[1];
		return result;

	    } else if (objs[0] instanceof KeyPairGeneratorSpi)
	    {
		KeyPairGenerator result = new KeyPairGeneratorInner((KeyPairGeneratorSpi)objs[0],
					     _algorithm);

		result.provider = (Provider)objs[1];
		return result;

	    } else return null;
	}

	catch (NoSuchAlgorithmException nsae)
	{
	    throw nsae;
	}

	catch (NoSuchProviderException nspe)
	{
	    // Here the caller named the provider, so NoSuchProviderException passes through unchanged.
	    throw nspe;
	}
    }

    public Provider getProvider() {
	return provider;
    }

    public void initialize(int _keysize) {
	// Builds a new SecureRandom on every call, so subclasses need only implement the two-argument
	// form.
	initialize(_keysize, new SecureRandom());
    }

    public abstract void initialize(int _keysize, SecureRandom _random);

    public void initialize(AlgorithmParameterSpec _params)
	throws InvalidAlgorithmParameterException
    {
	SecureRandom random = null;

	try
	{
	    // The default source for the spec form is fetched by name. If it is unavailable, the
	    // failure surfaces as InvalidAlgorithmParameterException even when the spec itself is
	    // valid.
	    random = SecureRandom.getInstance("BBS");

	} catch (NoSuchAlgorithmException nsae)
	{
	    throw new InvalidAlgorithmParameterException(nsae.getMessage());
	}

	initialize(_params, random);
    }

    public abstract void initialize(AlgorithmParameterSpec _params,
				    SecureRandom _random)
	throws InvalidAlgorithmParameterException;

    // Adapts a bare KeyPairGeneratorSpi to the KeyPairGenerator interface
    static class KeyPairGeneratorInner extends KeyPairGenerator
    {
	/**
	 * The wrapped engine, to which the adapter forwards all three operations.
	 */
	private KeyPairGeneratorSpi spi;

	public KeyPairGeneratorInner(KeyPairGeneratorSpi _spi,
				     String _algorithm)
	{
	    super(_algorithm);
	    spi = _spi;
	}

	public KeyPair generateKeyPair()
	{
	    return spi.generateKeyPair();
	}

	public void initialize(int _keysize, SecureRandom _random)
	{
	    spi.initialize(_keysize, _random);
	}

	public void initialize(AlgorithmParameterSpec _params,
			       SecureRandom _random)
	throws InvalidAlgorithmParameterException
	{
	    // If the engine keeps the default from KeyPairGeneratorSpi, this call does nothing and
	    // throws nothing.
	    spi.initialize(_params, _random);
	}
    }
}
