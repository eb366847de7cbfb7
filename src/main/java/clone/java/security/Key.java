/*
 * Minimal key contract: the algorithm name, the encoding format name and the encoded bytes.
 */
package clone.java.security;

public interface Key {
    public String getAlgorithm();
    public String getFormat();
    public byte[] getEncoded();
}
