/*
 * Defines the digest engine: subclasses supply update, finish, reset and length, and a default
 * method writes the finished digest into a caller's buffer.
 */
package clone.java.security;

public abstract class MessageDigestSpi
{
    public Object clone() throws CloneNotSupportedException
    {
	if (this instanceof Cloneable)
	    return super.clone();

	else

	    throw new CloneNotSupportedException();
    }

    protected abstract byte[] engineDigest();

    protected int engineDigest(byte[] _input, int _offset, int _length)
	throws DigestException
    {
	// Rejects the call when the space after _offset, or the allowed _length, is below the digest
	// length. For example, with a 20-byte digest, a 30-byte buffer and offset 16 leave 14 bytes,
	// so DigestException is thrown.
	if (_input.length - _offset < engineGetDigestLength() || _length < engineGetDigestLength()) throw new DigestException("The output buffer is too small or the allocated length is too small for the digest.");

	byte[] digest = engineDigest();

	System.arraycopy(digest, 0, _input, _offset, digest.length);

	return digest.length;
    }

    protected abstract int engineGetDigestLength();

    protected abstract void engineReset();

    protected abstract void engineUpdate(byte _input);

    protected abstract void engineUpdate(byte[] _input, int _offset, int _length);
}
