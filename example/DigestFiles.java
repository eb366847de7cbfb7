/*
 * Registers a provider that maps SHA-256 to a nested SPI forwarding every call to the JDK's own
 * SHA-256, then, for each command-line argument, streams the file through a DigestInputStream and
 * prints the file's URL with the hex digest. The provider is added before the first getInstance
 * call so that the lookup by name can find it. Each file gets a fresh MessageDigest, and a failure
 * on one file prints a message for it and goes on to the next.
 */
import clone.java.io.FileMeta;
import clone.java.security.DigestInputStream;
import clone.java.security.MessageDigest;
import clone.java.security.MessageDigestSpi;
import clone.java.security.Provider;
import clone.java.security.Security;

import java.io.File;
import java.io.FileInputStream;
import java.util.HexFormat;

/**
 * Registers a provider whose SHA-256 hands on to the JDK's, then prints the URL and the digest of
 * each file named on the command line.
 */
public class DigestFiles {

    /**
     * A bare SPI; the library wraps it in a MessageDigest.
     */
    public static class Sha256 extends MessageDigestSpi {
        /**
         * Every engine call is forwarded to this JDK digest, which holds all the running state.
         */
        private final java.security.MessageDigest jdk;

        /**
         * Throws if the JDK has no SHA-256; Security.getImpl turns any constructor failure into
         * NoSuchAlgorithmException.
         */
        public Sha256() throws Exception {
            jdk = java.security.MessageDigest.getInstance("SHA-256");
        }

        protected byte[] engineDigest() { return jdk.digest(); }
        protected int engineGetDigestLength() { return jdk.getDigestLength(); }
        protected void engineReset() { jdk.reset(); }
        protected void engineUpdate(byte _input) { jdk.update(_input); }
        protected void engineUpdate(byte[] _input, int _offset, int _length) {
            jdk.update(_input, _offset, _length);
        }
    }

    public static void main(String[] args) throws Exception {
        Provider provider = new Provider("Example");
        provider.put("MessageDigest.SHA-256", Sha256.class.getName());
        Security.addProvider(provider);

        byte[] buffer = new byte[8192];
        for (int i = 0; i < args.length; i++) {
            File file = new File(args[i]);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            try (DigestInputStream in = new DigestInputStream(new FileInputStream(file), digest)) {
                // Reading to the end feeds every byte through the digest, so the loop body is
                // empty; it stops once read returns a negative count at end of stream.
                while (in.read(buffer, 0, buffer.length) >= 0) { }
                // HexFormat writes two lowercase hex digits per byte, so the 32-byte SHA-256
                // digest prints as 64 characters.
                System.out.println(FileMeta.toURL(file) + "  " + HexFormat.of().formatHex(digest.digest()));
            } catch (Exception e) {
                // Any failure, such as a missing or unreadable file, is reported against the
                // argument as typed, and the loop continues.
                System.out.println(args[i] + ": cannot be read - " + e.getMessage());
            }
        }
    }
}
