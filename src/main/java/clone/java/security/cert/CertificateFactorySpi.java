/*
 * Provider contract behind CertificateFactory: each engine method gets the stream passed to the
 * matching generate call, and its result or exception goes back to the caller unchanged.
 */
package clone.java.security.cert;

import clone.java.util.Collection;

import java.io.InputStream;

public abstract class CertificateFactorySpi {

    public abstract CRL engineGenerateCRL(InputStream is) throws CRLException; 

    public abstract Collection engineGenerateCRLs(InputStream is) throws CRLException;

    public abstract Certificate engineGenerateCertificate (InputStream is)
															throws CertificateException;

    public abstract Collection engineGenerateCertificates(InputStream is)
														throws CertificateException;

}
