// Stand-in for a renamed interface of the ads SDK (play-services-ads): a remote listener told about ad configuration changes.
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

/** Takes a configuration change. */
public interface AdSizeRequest extends IInterface {
    void deliver(ConfigChange change) throws RemoteException;
}
