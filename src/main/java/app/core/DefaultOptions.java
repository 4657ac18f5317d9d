/*
 * Fixed two-element array of default certificate data, primary first.
 */
package app.core;

public abstract class DefaultOptions {

	public static final CertificateData[] DEFAULTS = {CertificateSources.primary, CertificateSources.secondary};
}
