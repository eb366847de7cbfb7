package clone.java.security;

/**
 * Holds the public and private key made together by a KeyPairGenerator.
 */
public final class KeyPair {

    private PublicKey publicKey;
    private PrivateKey privateKey;

    /**
     * Both references are stored as given, with no null check and no copy.
     */
    public KeyPair(PublicKey _publicKey, PrivateKey _privateKey) {
        publicKey = _publicKey;
        privateKey = _privateKey;
    }

    public PublicKey getPublic() {
        return publicKey;
    }

    public PrivateKey getPrivate() {
        return privateKey;
    }
}
