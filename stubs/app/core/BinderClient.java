// Stand-in for a renamed class of Play services base (play-services-basement): BaseGmsClient as its connection
// callbacks see it (the service interface, its descriptor and the connection state).
package app.core;

import android.os.IBinder;
import android.os.IInterface;

/** A Play services client: connects to a service and keeps its state and interface. */
public abstract class BinderClient {
    /** Told once the client is connected. */
    public interface ConnectionListener {
        void notifyConnected();
    }

    public final Object lock = new Object();
    /** The connection state (1 disconnected, 2 connecting, 3 connected with a local binder, 4 connected). */
    public int state = 1;
    public IInterface service;
    public ClientCallback callback;
    public ConnectionListener listener;
    /** The connection being made, cleared once connected. */
    public Object pendingConnection;

    /** The service interface behind binder. */
    public abstract IInterface asInterface(IBinder binder);

    /** The interface descriptor the service binder must have. */
    public abstract String descriptor();

    /** Moves client from state expected to state next with the service iface; false when it was not in state expected. */
    public static boolean isInState(BinderClient client, int expected, int next, IInterface iface) {
        synchronized (client.lock) {
            if (client.state != expected) {
                return false;
            }
            client.state = next;
            client.service = iface;
            return true;
        }
    }
}
