// Stand-in for a renamed interface of the ads SDK (play-services-ads): a remote listener of an ad overlay / service lifecycle.
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

/** Lifecycle calls and messages sent to a listener in another process. */
public interface RemoteListener extends IInterface {
    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onMessage(Object data) throws RemoteException;
}
