// Stand-in for a renamed interface of Play services (play-services-basement): ICertData, a signing certificate held behind a binder.
package app.core;

import android.os.IInterface;

/** A signing certificate on either side of a binder. */
public interface CertificateInterface extends IInterface {
}
