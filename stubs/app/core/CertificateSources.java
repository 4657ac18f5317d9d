// Stand-in for a renamed class of Play services (play-services-basement): the known Google signing certificates (GoogleCertificates).
package app.core;

/**
 * The certificates Play services packages are checked against. Their bytes are not part of this
 * copy, so both entries are null and no signature check can pass against them.
 */
public final class CertificateSources {

    public static final CertificateData primary = null;
    public static final CertificateData secondary = null;

    private CertificateSources() {
    }
}
