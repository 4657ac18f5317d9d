// Stand-in for a renamed interface of the ads SDK (play-services-ads): a remote initialization-status listener given to the settings manager.
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Given to the settings manager, which reports the adapters' statuses to it when it is done. */
public interface InitializationListener extends IInterface {
    void onInitializationComplete(List statuses) throws RemoteException;
}
