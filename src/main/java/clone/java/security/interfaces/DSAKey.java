/*
 * Key type that exposes its DSA parameters through getParams, plus Integer constants numbering the
 * P, Q, G, X and Y components; X and Y share the value 3.
 */
package clone.java.security.interfaces;

public interface DSAKey {
    static final Integer DSA_COMMUNITY_P   = new Integer(0);
    static final Integer DSA_COMMUNITY_Q   = new Integer(1);
    static final Integer DSA_COMMUNITY_G   = new Integer(2);
    static final Integer DSA_PRIVATEKEY_X  = new Integer(3);
    static final Integer DSA_PUBLICKEY_Y   = new Integer(3);

    public DSAParams getParams();
}
