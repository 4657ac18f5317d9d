// Stand-in for a renamed class of Google Play services (play-services-basement): BaseGmsClient.
package app.core;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;

/**
 * A client of a Play services remote service. Play services are not rebuilt here: the stand-in
 * never binds, so it stays disconnected and getService throws DeadObjectException, which callers
 * treat as a dead service.
 */
public abstract class BaseServiceClient {
    public static final int STATE_DISCONNECTED = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 4;

    public final Context context;
    public final Looper looper;
    /** The connection callbacks given by the owner. */
    public final Object connectionCallbacks;
    public final ConnectionFailedListener failedListener;
    public int state = STATE_DISCONNECTED;
    public Object service;

    protected BaseServiceClient(Context context, Looper looper, Object connectionCallbacks, ConnectionFailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
    }

    /** Would bind the remote service; the stand-in has none to bind, so the state is unchanged. */
    public void connect() {
    }

    public void disconnect() {
        this.state = STATE_DISCONNECTED;
        this.service = null;
    }

    /** Disconnects, giving the reason (Play services only logs it). */
    public void disconnect(String reason) {
        disconnect();
    }

    public boolean isConnected() {
        return this.state == STATE_CONNECTED;
    }

    public boolean isConnecting() {
        return this.state == STATE_CONNECTING;
    }

    public Object getService() throws DeadObjectException {
        if (this.state != STATE_CONNECTED || this.service == null) {
            throw new DeadObjectException();
        }
        return this.service;
    }

    public Set getScopes() {
        return Collections.emptySet();
    }

    /** Would ask the remote service for its interface; the stand-in has none. */
    public void requestRemoteService(Object accountAccessor, Set scopes) {
    }
}
