// Stand-in for a renamed interface of the ads SDK (play-services-ads): a remote listener of ad data events.
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

/** Data calls sent to an ad's listener. */
public interface StateRemote extends IInterface {
    void notifyData(EventBase event) throws RemoteException;

    void notifyDataCode(int code) throws RemoteException;

    void notifyResumed() throws RemoteException;
}
