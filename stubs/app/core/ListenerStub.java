// Stand-in for a renamed interface of the ads SDK (play-services-ads): IAdLoadListener of the lite SDK.
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

/** Told that an ad load failed, with the error code. */
public interface ListenerStub extends IInterface {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
