// Stand-in for a renamed R8-merged class: Play services' BaseGmsClient connection callback (checks the service
// binder and reports the result) merged with the app's RecordingRepository listener notification (one event for
// one listener, run on that listener's executor).
package app.core;

import android.os.Bundle;

import java.util.Map;

public class ConnectionTask implements Runnable {
    /** Status 8 (internal error) reported when the service binder is not the expected one. */
    public static final int INTERNAL_ERROR = 8;

    public final int kind;
    /** The client (connection callback role) or the repository (listener role). */
    public final Object owner;
    public final int state;
    public final Bundle data;
    /** Listener role: the listener and its executor, the event time and flag, and the event object. */
    public final Map.Entry entry;
    public final long time;
    public final boolean flag;
    public final Object extra;

    /** Connection callback of client for the given connection state. */
    public ConnectionTask(BinderClient client, int state, Bundle data) {
        this.kind = -1;
        this.owner = client;
        this.state = state;
        this.data = data;
        this.entry = null;
        this.time = 0L;
        this.flag = false;
        this.extra = null;
    }

    /** A posted callback of owner. */
    public ConnectionTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = 0;
        this.data = null;
        this.entry = null;
        this.time = 0L;
        this.flag = false;
        this.extra = null;
    }

    /** Tells the listener of entry about an event at time (kind 0 primary, 1 secondary). */
    public ConnectionTask(RecordingRepository repository, Map.Entry entry, long time, boolean flag, Object extra, int kind) {
        this.kind = kind;
        this.owner = repository;
        this.state = 0;
        this.data = null;
        this.entry = entry;
        this.time = time;
        this.flag = flag;
        this.extra = extra;
    }

    /** Whether the connected binder is the service the client expects; the callback subclass decides. */
    public boolean checkBinderInterface() {
        return false;
    }

    /** Reports the outcome of the connection; the callback subclass decides where it goes. */
    public void deliverResult(EventPayload result) {
    }

    @Override
    public void run() {
        if (this.entry != null) {
            Object listener = this.entry.getKey();
            // As in EntryDispatchTask: a listener removed since the task was posted is not told.
            if (listener instanceof RepositoryListener
                    && ((RecordingRepository) this.owner).isRegistered((RepositoryListener) listener)) {
                if (this.kind == 0) {
                    ((RepositoryListener) listener).onPrimaryEvent(this.time, this.flag);
                } else {
                    ((RepositoryListener) listener).onSecondaryEvent(this.time, this.flag);
                }
            }
            return;
        }
        if (this.owner instanceof BinderClient && this.state == 0 && !checkBinderInterface()) {
            deliverResult(new EventPayload(INTERNAL_ERROR));
        }
    }
}
