/*
 * Wraps one CertificateFactorySpi and forwards each generate call to it unchanged, while
 * remembering the provider and type it was built for. The two-argument getInstance looks up the
 * named provider through Security and reads its property "CertificateFactory." plus the type to
 * get a class name. It then loads that class and creates it with its no-argument constructor. The
 * one-argument getInstance tries each installed provider in the order Security.getProviders
 * returns them and keeps the first that succeeds.
 */
package clone.java.security.cert;

import clone.java.security.NoSuchProviderException;
import clone.java.security.Provider;
import clone.java.security.Security;
import clone.java.util.Collection;

import java.io.InputStream;

public class CertificateFactory {
 
    private String type;
    private Provider provider;
    private CertificateFactorySpi certFacSpi;


    /**
     * Protected, so callers get instances through getInstance; the three fields are set only here
     * and never reassigned.
     */
    protected CertificateFactory(CertificateFactorySpi certFacSpi,
                                 Provider provider, String type) {
        this.certFacSpi = certFacSpi;
        this.provider = provider;
        this.type = type;
    }

    public final CRL generateCRL(InputStream is) throws CRLException {
        return certFacSpi.engineGenerateCRL(is);
    }

    public final Collection  generateCRLs(InputStream is) throws CRLException {
        return certFacSpi.engineGenerateCRLs(is);
    }

    public final Certificate generateCertificate(InputStream is)
			throws CertificateException {
        return certFacSpi.engineGenerateCertificate(is);
    }

    public final Collection  generateCertificates(InputStream is)
			throws CertificateException {
        return certFacSpi.engineGenerateCertificates(is);
    }

    /**
     * Returns a CertificateFactory object that implements the specified
     * certificate type, taken from the first installed provider that
     * supports it.
     */

    public static final CertificateFactory getInstance(java.lang.String type)
                                   throws CertificateException {
        // Provider order decides preference: with two providers that both support the type, the
        // earlier one in this array wins.
        Provider[] provs = Security.getProviders();

        for(int i = 0; i < provs.length; i++) {
            try {
                // Any exception from this provider moves the loop on to the next one, including a
                // ClassCastException from a class that is not a CertificateFactorySpi; an empty
                // provider array goes straight to the throw below.
                return getInstance(type, provs[i].getName());
            } catch (Exception e) {
                // Not found in this provider -- continue loop
            }
        }

        throw new CertificateException("CertificateFactory::getInstance(String)"
            + " - no CertificateFactory could be found for this type - " + type);
    }

    public static final CertificateFactory getInstance(java.lang.String type,
                                                       java.lang.String providerName)
                      throws CertificateException, NoSuchProviderException {
        CertificateFactorySpi certFacSpi;
        Class spiClass;
        String spiClassName;

        // An unknown provider name fails here, before any property is read.
        Provider p = Security.getProvider(providerName);
        if(p == null) { 
            throw new NoSuchProviderException(
                "CertificateFactory::getInstance(String, String)" 
                + " - " + "provider " + providerName + " not found.");
        }

        // When the provider lists no entry for the type this is null, reported as a class that
        // cannot be found.
        spiClassName = p.getProperty("CertificateFactory." + type);
        try {
            if (spiClassName == null) throw new ClassNotFoundException(type);
            // newInstance needs a no-argument constructor it can reach; its InstantiationException
            // and IllegalAccessException are handled below.
            spiClass = Class.forName(spiClassName);
            // The cast is not covered by any catch clause here, so a class of the wrong type
            // escapes this method as a ClassCastException.
            certFacSpi = (CertificateFactorySpi) spiClass.newInstance();
            return new CertificateFactory(certFacSpi, p, type);
        } catch (java.lang.ClassNotFoundException e) {
            // A missing property entry and an unloadable class are both reported as
            // NoSuchProviderException, not as CertificateException.
            throw new NoSuchProviderException(
                "CertificateFactory::getInstance(String, String)" 
                + " - " + "no such algorithm - " + type 
                + " - defined in the provider - " + providerName);
        } catch (java.lang.InstantiationException e) {
			throw new NoSuchProviderException(
				"CertificateFactory::getInstance(String, String)" 
				+ " - " + "Instantiation exception \n" + e.getMessage()); 
		} catch (java.lang.IllegalAccessException e) {
			throw new NoSuchProviderException(
				"CertificateFactory::getInstance(String, String)"
				+ " - " +  "Illegal Access exception \n" + e.getMessage());
		}
    }

    public final Provider getProvider() {
        return provider;
    }

    public final String getType() {
        return type;
    }

}
