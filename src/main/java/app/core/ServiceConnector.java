package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Connection of a client (camera, motion sensor or billing client) to its bound service; see
 * {@link ConnectionState}. {@link #connectWithCallback()} binds again with the last intent after
 * the connection was lost; {@link #release()} ends it.
 */
public class ServiceConnector extends ConnectionState {
    public ServiceConnector(Context context, Object callback, Executor executor) {
        super(context, callback, executor);
    }

    /** Binds again with the intent of the last bind, when there was one and it is not bound. */
    public void connectWithCallback() {
        if (!this.bound && this.lastIntent != null) {
            bind(this.lastFlags, this.lastIntent);
        }
    }

    /**
     * Connects again to the service of {@code intent} after the connection was lost: the old
     * binding is dropped, then the service is bound with {@code flags} (0: the connection comes
     * back when the service runs again, without creating it).
     */
    public void start(int flags, android.content.Intent intent) {
        if (this.bound) {
            this.bound = false;
            this.binder = null;
            try {
                this.context.unbindService(this);
            } catch (IllegalArgumentException e) {
                // Already unbound by the system.
            }
        }
        bind(flags, intent);
    }

    /** Ends the connection. */
    public void release() {
        unbind();
    }
}
