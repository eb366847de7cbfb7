package clone.java.security;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A transparent stream that updates the associated message digest using
 * the bits that go through it. The <code>getMessageDigest</code>
 * method returns the message digest being used.
 *
 * <p>A <code>DigestInputStream</code> can be turned "on" or "off".
 * When it is "on", the message digest is updated by any <code>read</code>
 * operation on the stream. When it is "off", the
 * message digest is not changed.
 * <code>DigestInputStream</code> objects are by default "on".
 * The <code>on</code> method may be used to turn a
 * <code>DigestInputStream</code>
 * off or on.
 */

public class DigestInputStream extends FilterInputStream {

    /**
     * Creates a digest input stream, using the specified input stream
     *  and message digest.
     *
     * @param _stream   the input stream.
     * @param _digest The message digest to associate with this stream.
     */
    public DigestInputStream(InputStream _stream, MessageDigest _digest) {
	super(_stream);
	this.digest = _digest;
    }

    /**
     *Returns the message digest associated with the stream.
     *
     * @returns The message digest object associated with this stream.
     * @see MessageDigest
     */
    public MessageDigest getMessageDigest() {
	return digest;
    }

    /**
     *Associates the specified message digest with the stream.
     *
     * @param _digest The message digest object to be associated with the stream.
     * @see MessageDigest
     */
    public void setMessageDigest(MessageDigest _digest) {
	this.digest = _digest;
    }

    /**
     *
     * Read a byte. If the stream is "on", the digest will be updated to
     * reflect the byte read.
     * @returns The byte read.
     */
    public synchronized int read() throws IOException {
	// read returns -1 at end of stream, so only real bytes reach the digest.
	int c = in.read();
	if (on && c >= 0)
	    digest.update((byte)c);
	return c;
    }

    /**
     * Read up to <code>_length</code> bytes into the array
     * <code>buf</code>, starting at <code>_offset</code>. If the stream
     * is "on", the digest will be updated to reflect the bytes read.
     *
     * @param buf   The array to receive the bytes.
     * @param _offset   The offset in the array of the first byte to receive.
     * @param _length	    The number of bytes to read.
     * @returns The actual number of bytes read.
     */
    public synchronized int read(byte buf[], int _offset, int _length) throws IOException {
	int  n = in.read(buf, _offset, _length);
	// Only the n bytes actually read are digested, not the full requested length; 0 or -1 adds
	// nothing.
	if (on && n > 0) {
	    digest.update(buf, _offset, n);
        }
	return n;
    }

    /**
     * Turn the digest function on or off.The default is on.  When it is on,
     * a call to one of the <code>read</code> methods
     * will also update the associated message digest by calling its
     * <code>update</code> method. When it is off, the message digest
     * will not be updated.
     *
     * @param _on true to turn the digest function on,false to turn it off.
     * @see MessageDigest
     */
    public synchronized void on(boolean _on) {
	// Switching affects later reads only; bytes already read stay in the digest.
	this.on = _on;
    }

    /**
     * Prints out a string describing this <code>DigestInputStream</code>,
     * including the algorithm of the associated message digest.
     *
     * @returns The string.
     * @see MessageDigest
     */
    public String toString() {
	// Throws NullPointerException if no digest is set.
	return getClass().getName() + " [" + digest.getAlgorithm() + "]";
    }

    /**
     * The message digest associated with this stream.
     *
     * @see MessageDigest
     * @serial
     */
    protected MessageDigest digest;

    /**
     * Starts on, so a new stream digests from its first byte.
     */
    private boolean on = true;
}
