/*
 * Computes message digests by routing update, digest and reset through the engine methods of
 * MessageDigestSpi, which this class extends. getInstance obtains an implementation from
 * Security.getImpl, either uses it directly or wraps a bare engine in MessageDigestInner, then
 * records the provider. A digest call finishes the computation through engineDigest and keeps the
 * result until reset.
 */
package clone.java.security;

public abstract class MessageDigest extends MessageDigestSpi
{
    /**
     * The last value returned by digest(); reset() clears it to null.
     */
    private byte[] digestBits;
    private String algorithm;
    /**
     * Set by getInstance after construction. An instance created another way keeps null unless
     * this field is assigned.
     */
    public Provider provider;

    protected MessageDigest(String _algorithm)
    {
	algorithm = _algorithm;
    }

    public Object clone() throws CloneNotSupportedException
    {
	// Object.clone makes a field-by-field copy only when the runtime class is Cloneable; otherwise
	// the method refuses.
	if (this instanceof Cloneable)
	    return super.clone();

	else

	    throw new CloneNotSupportedException();
    }

    public byte[] digest()
    {
	// The engine produces the final value, which is stored in digestBits before being returned.
	digestBits = engineDigest();

	return digestBits;
    }

    public byte[] digest(byte[] _input)
    {
	// Feeds the whole array and then finishes, which is equivalent to update(_input) followed by
	// digest().
	update(_input);

	return digest();
    }

    public byte[] digest(byte[] _input, int _offset, int _length)
    {
	update(_input, _offset, _length);

	return digest();
    }

    // Adapts a bare MessageDigestSpi to the MessageDigest interface
    static class MessageDigestInner extends MessageDigest
    {
	private MessageDigestSpi spi;

	public MessageDigestInner(MessageDigestSpi _spi, String _algorithm)
	{
	    super(_algorithm);
	    spi = _spi;
	}

	public Object clone() throws CloneNotSupportedException
	{
	    // Cloning depends on the wrapped engine: only a Cloneable engine is copied. The copy gets
	    // a new adapter carrying the same algorithm name and provider.
	    if (spi instanceof Cloneable)
	    {
		MessageDigestSpi newSpi = (MessageDigestSpi)spi.clone();

		MessageDigest ret = new MessageDigestInner(newSpi, getAlgorithm());

		ret.provider = getProvider();

		return ret;

	    } else throw new CloneNotSupportedException();
	}

	/**
	 * Each engine method of the adapter forwards one-to-one to the wrapped engine.
	 */
	protected byte[] engineDigest()
	{
	    return spi.engineDigest();
	}

	protected int engineDigest(byte[] _input, int _offset, int _length)
	    throws DigestException
	{
	    return spi.engineDigest(_input, _offset, _length);
	}

	protected int engineGetDigestLength()
	{
	    return spi.engineGetDigestLength();
	}

	protected void engineReset()
	{
	    spi.engineReset();
	}

	protected void engineUpdate(byte _input)
	{
	    spi.engineUpdate(_input);
	}

	protected void engineUpdate(byte[] _input, int _offset, int _length)
	{
	    spi.engineUpdate(_input, _offset, _length);
	}
    }



    public final String getAlgorithm()
    {
	return algorithm;
    }

    public int getDigestLength()
    {
	return engineGetDigestLength();
    }

    public static MessageDigest getInstance(String _algorithm)
	throws NoSuchAlgorithmException
    {
	MessageDigest result = null;

	try
	{
	    Object[] results = Security.getImpl(_algorithm,
						"MessageDigest",
						null);

	    // An object that is neither type leaves result null, and the next line throws
	    // NullPointerException.
	    if (results[0] instanceof MessageDigest) result = (MessageDigest)results[0];

	    else if (results[0] instanceof MessageDigestSpi) result = new MessageDigestInner((MessageDigestSpi)results[0], _algorithm);

	    result.provider = (Provider)results[1];

	    return result;

	} catch (NoSuchProviderException e)
	{
	    // This form names no provider, so a provider error is reported as
	    // NoSuchAlgorithmException.
	    throw new NoSuchAlgorithmException(e.getMessage());

	} catch (NoSuchAlgorithmException e)
	{
	    throw e;
	}
    }

    public static MessageDigest getInstance(String _algorithm, String _provider)
	throws NoSuchAlgorithmException, NoSuchProviderException
    {
	MessageDigest result = null;

	try
	{
	    Object[] results = Security.getImpl(_algorithm,
						"MessageDigest",
						_provider);

	    if (results[0] instanceof MessageDigest) result = (MessageDigest)results[0];

	    else if (results[0] instanceof MessageDigestSpi) result = new MessageDigestInner((MessageDigestSpi)results[0], _algorithm);

	    result.provider = (Provider)results[1];

	    return result;

	} catch (NoSuchProviderException e)
	{
	    throw e;

	} catch (NoSuchAlgorithmException e)
	{
	    throw e;
	}
    }

    public final Provider getProvider()
    {
	return provider;
    }

    public static boolean isEqual(byte[] _one, byte[] _two)
    {
	boolean result = false;

	// Null or empty input yields false, so two empty arrays are not equal.
	if (_one == null || _two == null || _one.length == 0 || _two.length == 0) return false;

	// Arrays of different lengths leave the result false. For example, {1,2} and {1,3} give diff =
	// (1^1)|(2^3) = 1, so the result is false.
	if (_one.length == _two.length)
	{
	    int diff = 0;

	    // Compares every byte, so run time does not depend on where the arrays differ.
	    for (int i = 0; i < _one.length; ++i)

		diff |= _one[i] ^ _two[i];

	    result = diff == 0;
	}

	return result;
    }

    public void reset()
    {
	// Resets the engine state and discards the stored last digest.
	engineReset();
	digestBits = null;
    }

    public void update(byte _input)
    {
	engineUpdate(_input);
    }

    public void update(byte[] _input)
    {
	// Passes the whole array as offset 0 with its full length. A null array throws
	// NullPointerException when its length is read.
	engineUpdate(_input, 0, _input.length);
    }

    public void update(byte[] _input, int _offset, int _length)
    {
	engineUpdate(_input, _offset, _length);
    }
}
