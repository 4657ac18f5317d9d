// Stand-in for a renamed class of Play Core (ServiceConnectionImpl's connected task).
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import z.MultiServiceConnection;

/** Stores the connected service's binder in the connection and watches it for death. */
public final class PostConnectTask implements Runnable {
    public final MultiServiceConnection connection;
    public final IBinder binder;

    public PostConnectTask(MultiServiceConnection connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
        ServiceConnectionImpl impl = (ServiceConnectionImpl) connection.target;
        final IBinder service = binder;
        synchronized (impl.lock) {
            impl.service = new IInterface() {
                @Override
                public IBinder asBinder() {
                    return service;
                }
            };
            impl.bound = true;
            if (impl.deathRecipient != null && service != null) {
                try {
                    service.linkToDeath(impl.deathRecipient, 0);
                } catch (RemoteException e) {
                    impl.logger.info("linkToDeath failed: %s", e);
                }
            }
        }
    }
}
