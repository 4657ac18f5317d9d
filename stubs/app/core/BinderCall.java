// Stand-in for a renamed interface of Google Play services: RemoteCall (a call made on a connected client).
package app.core;

import android.os.RemoteException;

/**
 * Makes a call on client and completes completion with its result.
 */
public interface BinderCall {

    void accept(Object client, Object completion) throws RemoteException;
}
