package clone.java.security.cert;

import clone.java.util.Set;

/** 
 * X509Extension is an interface provided to access X.509 extensions.
 * It allows consumers to extract information from the extensions, based
 * on whether or not the extension is critical.  Each extension is
 * identified by its OID.
 *
 * @see X509CRL
 * @see X509CRLEntry
 */

public interface X509Extension {

    /** 
     * Returns set of extensions that are considered to be critical.
     *
     * @return A set with the names of all critical extensions, expressed
     *         in OID notation
     * @see #getNonCriticalExtensionOIDs
     * @see #getExtensionValue
     */

    public abstract Set getCriticalExtensionOIDs();


    /**
     * Returns the raw (unformatted) value of the named extension. 
     *
     * @param oid - identifies the type of extension
     * @return byte array where each byte represents an octet of the 
     *         raw extension data
     * @exception CertificateException If the value cannot be obtained.
     * @see #getCriticalExtensionOIDs()
     */

    public abstract byte[] getExtensionValue(String oid) 
                                         throws CertificateException ;

    /** 
     * Returns set of extensions that are not considered to be critical.
     *
     * @return A set with the names of all non-critical extensions, expressed
     *         in OID notation
     * @see #getCriticalExtensionOIDs
     * @see #getExtensionValue
     */

    public abstract Set getNonCriticalExtensionOIDs();

}
