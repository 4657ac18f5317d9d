// Stand-in for renamed classes of Play services / Firebase (a local service binder and the messenger IPC client's connection), merged by R8.
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

/**
 * Binder returned by a local service's onBind, and the connection of a client to a bound
 * service: {@link #bound} tells whether {@link #context} is bound to it; {@link #nextId} numbers
 * the requests sent through the shared instance of {@link #getInstance}.
 */
public class ServiceBinder extends Binder implements ServiceConnection {
    private static ServiceBinder instance;

    public Context context;
    public boolean bound;
    public int nextId;
    /** Binder of the connected service, or null. */
    public IBinder remote;

    public ServiceBinder() {
    }

    public ServiceBinder(Context context) {
        this.context = context;
    }

    /** The shared connection of the application. */
    public static synchronized ServiceBinder getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceBinder(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Sends a request to the Play services messaging service. This build has no Play services
     * IPC, so the returned task fails with "SERVICE_NOT_AVAILABLE" (the error the real client
     * reports when the service cannot be bound).
     */
    public ValueWrapper enqueue(Object request) {
        return Options.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.remote = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.remote = null;
    }
}
