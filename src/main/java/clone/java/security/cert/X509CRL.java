/*
 * Abstract X.509 certificate revocation list that gives access to its extensions, signature, dates
 * and revoked entries. Concrete objects come from getInstance, which reads the security property
 * X509_PROVIDER and loads the class it names. The constructor is chosen by the argument's runtime
 * type, InputStream or byte[]. Equality compares the encodings byte by byte, and hashCode is a
 * constant, so equal lists always share a hash.
 */
package clone.java.security.cert;

import clone.java.security.InvalidKeyException;
import clone.java.security.NoSuchAlgorithmException;
import clone.java.security.NoSuchProviderException;
import clone.java.security.Principal;
import clone.java.security.PublicKey;
import clone.java.security.Security;
import clone.java.security.SignatureException;
import clone.java.util.Set;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.util.Date;
import java.util.Vector;

public abstract class X509CRL extends CRL implements X509Extension {

    /**
     * Key of the security property that names the implementation class; it is read again on each
     * getInstance call, so a change to it affects later calls.
     */
    private static final String X509_PROVIDER = "crl.provider.x509";

    /**
     * Passes the type string "X.509" up to the CRL constructor for every subclass.
     */
    protected X509CRL() {
        super("X.509");
    }

    /**
     * Two lists are equal when their encodings match in length and in every byte, so {1,2} and
     * {1,2,3} differ at the length check. A CRLException from either side gives false, unless both
     * references are the same object.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof X509CRL)) {
            return false;
        }
        try {
            byte[] thisEncoded = getEncoded();
            byte[] otherEncoded = ((X509CRL)other).getEncoded();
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

    /**
     * Builds the class named by the security property X509_PROVIDER with its public constructor
     * that takes the argument's type, InputStream or byte[]; that constructor's CRLException or
     * X509ExtensionException reaches the caller as it is.
     */
    private static final X509CRL getInst (Object obj) 
		throws CRLException, X509ExtensionException {
			
        String className = Security.getProperty(X509_PROVIDER);
        if (className == null) {
            throw new CRLException("X509CRL::getInstance - security property "
                + X509_PROVIDER + " not set.");
        }
        // Only an InputStream selects the stream constructor, so a null stream passed to
        // getInstance(InputStream) is routed to the byte[] constructor.
        Class argType = (obj instanceof InputStream) ? InputStream.class : byte[].class;
        try {
            // getConstructor finds only a public constructor whose parameter type matches exactly.
            // The cast sits inside this try block, so a class of the wrong type is reported by the
            // generic catch below.
            return (X509CRL) Class.forName(className)
                .getConstructor(new Class[] { argType }).newInstance(new Object[] { obj });
        } catch (InvocationTargetException e) {
            // Unwraps the constructor's own exception so that the declared exception types reach
            // the caller directly; any other cause is wrapped using its toString.
            Throwable cause = e.getTargetException();
            if (cause instanceof CRLException) throw (CRLException) cause;
            if (cause instanceof X509ExtensionException) throw (X509ExtensionException) cause;
            throw new CRLException("X509CRL::getInstance - " + cause);
        } catch (Exception e) {
            throw new CRLException("X509CRL::getInstance - " + className
                + " cannot be instantiated \n" + e);
        }
    }

    /**
     * Reads the CRL from the stream through the class named by X509_PROVIDER.
     */
    public static final X509CRL getInstance (InputStream is)
		throws CRLException, X509ExtensionException {

        return getInst(is);
    }

    /**
     * Builds the CRL from its bytes through the class named by X509_PROVIDER.
     */
    public static final X509CRL getInstance (byte bytes[])
		throws CRLException, X509ExtensionException {

        return getInst(bytes);
    }

    public abstract Principal getIssuerDN();
    public abstract Date getNextUpdate();
    public abstract Set getNonCriticalExtensionOIDs();
    public abstract X509CRLEntry getRevokedCertificate(BigInteger serialNumber);
    public abstract Vector getRevokedCertificates();
    public abstract String getSigAlgName();
    public abstract String getSigAlgOID();
    public abstract byte[] getSigAlgParams();
    public abstract byte[] getSignature();
    public abstract byte[] getTBSCertList ()
		throws CRLException, X509ExtensionException;
    public abstract Date getThisUpdate();
    public abstract int getVersion();

    /**
     * A constant hash keeps hashCode consistent with the encoding-based equals without calling
     * getEncoded.
     */
    public int hashCode() {
        return 0;
    }

    public abstract boolean isRevoked(BigInteger serialNumber);
    public abstract String toString();
    public abstract void verify(PublicKey pubkey) 
							throws CRLException, NoSuchAlgorithmException,
							InvalidKeyException, NoSuchProviderException, 
							SignatureException;
    public abstract void verify(PublicKey pubkey, String sigProvider )
							throws CRLException, NoSuchAlgorithmException, 
							InvalidKeyException, NoSuchProviderException,
							SignatureException;
}
