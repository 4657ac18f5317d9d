// Stand-in for an R8-merged Runnable posted by MultiServiceConnection when the LMD service connects.
package app.core;

import android.os.IBinder;

import java.util.ArrayList;

import z.MultiServiceConnection;

/** Hands the binder to the connection manager and runs the work that waited for it. */
public final class ConnectTask implements Runnable {
    public final MultiServiceConnection connection;
    public final int kind;
    public final IBinder binder;

    public ConnectTask(MultiServiceConnection connection, int kind, IBinder binder) {
        this.connection = connection;
        this.kind = kind;
        this.binder = binder;
    }

    @Override
    public void run() {
        LmdConnectionManager manager = (LmdConnectionManager) connection.target;
        ArrayList<Runnable> pending;
        synchronized (manager.lock) {
            manager.binder = binder;
            manager.binding = false;
            pending = new ArrayList<>((ArrayList<Runnable>) manager.pendingRunnables);
            ((ArrayList<Runnable>) manager.pendingRunnables).clear();
        }
        for (Runnable task : pending) {
            task.run();
        }
    }
}
