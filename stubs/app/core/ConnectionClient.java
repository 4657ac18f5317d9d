// Stand-in for a renamed class of Play services (GASS): the GmsClient of the ads signal service. Not rebuilt here:
// it never connects, so its callers take their not-connected path.
package app.core;

import android.content.Context;
import android.os.Looper;

/** A Play services client that stays disconnected. */
public class ConnectionClient extends AbstractServiceClient {
    public ConnectionClient(int version, Context context, Looper looper, ConnectionCallbacks callbacks,
            ConnectionFailedListener failedListener) {
        super(version, context, looper, callbacks, failedListener);
    }

    public final boolean isConnected() {
        return false;
    }

    public final boolean isConnecting() {
        return false;
    }

    public final void disconnect() {
    }

    /** The service interface; there is none, as the client never connects. */
    public final BinderHandle getBinder() {
        throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
    }
}
