/*
 * Abstract entry for one revoked certificate in an X.509 revocation list, exposing its serial
 * number, revocation date and extensions. Both equals and hashCode are derived from getEncoded.
 */
package clone.java.security.cert;

import clone.java.util.Set;

import java.math.BigInteger;
import java.util.Date;

public abstract class X509CRLEntry implements X509Extension {

    /**
     * Same rule as in X509CRL: equal length and bytes give true, and an encoding failure gives
     * false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof X509CRLEntry)) {
            return false;
        }
        try {
            byte[] thisEncoded = getEncoded();
            byte[] otherEncoded = ((X509CRLEntry)other).getEncoded();
            if (thisEncoded.length != otherEncoded.length) {
                return false;
            }
            for (int i = 0; i < thisEncoded.length; i++) {
                if (thisEncoded[i] != otherEncoded[i]) {
                    return false;
                }
            }
            return true;
        } catch (CRLException e) {
            return false;
        }
    }

    public abstract Set getCriticalExtensionOIDs();
    public abstract byte[] getEncoded() throws CRLException;
    public abstract byte[] getExtensionValue(String oid) 
										throws CertificateException;
    public abstract Set getNonCriticalExtensionOIDs();
    public abstract Date getRevocationDate();
    public abstract BigInteger getSerialNumber();
    public abstract boolean hasExtensions();

    public int hashCode() {
        int hashCode = 0;
        try {
            byte[] thisEncoded = getEncoded();
            // Sums each byte times its index from index 1, so the first byte never counts: {48, 3,
            // 2} gives 3*1 + 2*2 = 7. Bytes are signed, the int sum may wrap, and a CRLException
            // gives 0.
            for (int i = 1; i < thisEncoded.length; i++) {
                hashCode += thisEncoded[i] * i;
            }
            return hashCode;
        } catch (CRLException e) {
            return hashCode;
        }
    }

    public abstract String toString();

}
