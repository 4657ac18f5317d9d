package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.Executor;

/**
 * Two classes that R8 merged into one.
 * <ul>
 *   <li>The connection to a bound service of the app: {@link #bind} binds it, and the binder and
 *   the connection changes are handed to {@link #callback} (a {@link BinderCallback}) on the
 *   given executor. {@link #unbind} ends it.</li>
 *   <li>The states of a network connection: {@link #CONNECTED}, {@link #CONNECTING},
 *   {@link #DISCONNECTING}, {@link #DISCONNECTED}, {@link #SUSPENDED}.</li>
 * </ul>
 */
public class ConnectionState implements ServiceConnection {
    public static final ConnectionState CONNECTED = new ConnectionState("CONNECTED");
    public static final ConnectionState CONNECTING = new ConnectionState("CONNECTING");
    public static final ConnectionState DISCONNECTING = new ConnectionState("DISCONNECTING");
    public static final ConnectionState DISCONNECTED = new ConnectionState("DISCONNECTED");
    public static final ConnectionState SUSPENDED = new ConnectionState("SUSPENDED");

    /** Name of a network state constant, null for a service connection. */
    public final String stateName;

    // Service connection role.
    public final Context context;
    public final Object callback;
    public final Executor executor;
    public boolean bound;
    public IBinder binder;
    /** Intent and flags of the last {@link #bind}, used to bind again. */
    public Intent lastIntent;
    public int lastFlags = Context.BIND_AUTO_CREATE;
    /**
     * Guards {@link #enabled} and {@link #connected} for a connection whose callbacks come
     * through a separate ServiceConnection ({@code MultiServiceConnection} kind 0).
     */
    public final Object lock = new Object();
    /** Set while a binding is wanted: from {@link #bind} until {@link #unbind}. */
    public boolean enabled;
    /** Set while the service is connected (reported once per connect). */
    public boolean connected;

    public ConnectionState() {
        this.stateName = null;
        this.context = null;
        this.callback = null;
        this.executor = null;
    }

    private ConnectionState(String stateName) {
        this.stateName = stateName;
        this.context = null;
        this.callback = null;
        this.executor = null;
    }

    public ConnectionState(Context context, Object callback, Executor executor) {
        this.stateName = null;
        this.context = context;
        this.callback = callback;
        this.executor = executor;
    }

    /** Binds the service of {@code intent} with the given bind flags (1: BIND_AUTO_CREATE). */
    public void bind(int flags, Intent intent) {
        this.lastIntent = intent;
        this.lastFlags = flags;
        synchronized (this.lock) {
            this.enabled = true;
        }
        if (this.bound) {
            return;
        }
        this.bound = this.context.bindService(intent, this, flags);
    }

    /** Unbinds the service; the callback is told the connection is gone. */
    public void unbind() {
        if (!this.bound) {
            return;
        }
        this.bound = false;
        this.binder = null;
        synchronized (this.lock) {
            this.enabled = false;
            this.connected = false;
        }
        this.context.unbindService(this);
        BinderCallback target = (BinderCallback) this.callback;
        this.executor.execute(() -> target.onConnectionChanged(false));
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.binder = service;
        BinderCallback target = (BinderCallback) this.callback;
        this.executor.execute(() -> {
            target.onBinderReceived(service);
            target.onConnectionChanged(true);
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.binder = null;
        BinderCallback target = (BinderCallback) this.callback;
        this.executor.execute(() -> target.onConnectionChanged(false));
    }

    @Override
    public String toString() {
        return this.stateName != null ? this.stateName : "ConnectionState{bound=" + this.bound + "}";
    }
}
