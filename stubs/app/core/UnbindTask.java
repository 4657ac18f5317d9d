// Stand-in for an R8-merged Runnable posted by MultiServiceConnection when a service disconnects.
package app.core;

import z.MultiServiceConnection;

/** Drops the disconnected service from its connection and reports that it is unbound. */
public final class UnbindTask implements Runnable {
    public final int kind;
    public final MultiServiceConnection connection;

    public UnbindTask(int kind, MultiServiceConnection connection) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public void run() {
        ServiceConnectionImpl impl = (ServiceConnectionImpl) connection.target;
        synchronized (impl.lock) {
            impl.service = null;
            impl.bound = false;
        }
        impl.notifyUnbound();
    }
}
