// Stand-in for a renamed interface of Play services (play-services-basement): ICertData, a signing certificate held behind a binder.
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

/** A signing certificate on either side of a binder. */
public interface CertificateInterface extends IInterface {
    /** The certificate's bytes, in an object wrapper (transaction 1). */
    IInterface getBytesWrapper() throws RemoteException;

    /** The hash of the certificate's bytes (transaction 2). */
    int getHash() throws RemoteException;
}
