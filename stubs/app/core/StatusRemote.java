// Stand-in for a renamed interface of the ads SDK (play-services-ads): a remote full-screen ad status listener.
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

/** Status calls sent to a full-screen ad's listener. */
public interface StatusRemote extends IInterface {
    void notifyEvent(RewardItemParcel record) throws RemoteException;

    void notifyStarted() throws RemoteException;

    void notifyPaused() throws RemoteException;

    void notifyMessage(EventBase event) throws RemoteException;

    void notifyMessageCode(int code) throws RemoteException;

    void notifyProgress() throws RemoteException;

    void notifyProgressEnd() throws RemoteException;
}
