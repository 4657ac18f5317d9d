// Stand-in for a renamed interface of Google Play services: RemoteCall (a call made on a connected client).
package app.core;

import android.os.RemoteException;

public interface BinderConsumer {

    void accept(Object client, Object completion) throws RemoteException;
}
