// Stand-in for a renamed class of Google Play services: a bound-service connection. Not rebuilt.
package app.core;

import android.content.Context;
import android.content.ServiceConnection;

/**
 * A connection made by binding a service. disconnect unbinds it once; the event callbacks only
 * record what happened.
 */
public class ServiceBinderConnection implements BinderConnection {
    public final Context context;
    public final ServiceConnection connection;
    public boolean bound;
    public int lastEvent;

    public ServiceBinderConnection(Context context, ServiceConnection connection, boolean bound) {
        this.context = context;
        this.connection = connection;
        this.bound = bound;
    }

    @Override
    public void disconnect() {
        if (this.bound) {
            this.bound = false;
            this.context.unbindService(this.connection);
        }
    }

    @Override
    public void onDisconnected() {
        this.bound = false;
    }

    @Override
    public void onIntEvent(int event) {
        this.lastEvent = event;
    }
}
