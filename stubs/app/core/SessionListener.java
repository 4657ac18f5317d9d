// Stand-in for a renamed class of the ads SDK (play-services-ads): the state of an ad session's timing (start,
// entries, focus and pending times) and the dispatcher told about changes.
package app.core;

import java.util.LinkedList;

/** Timing state of one ad session; read and written under lock. Times are elapsedRealtime, -1 when unset. */
public class SessionListener {
    /** Told when the session state changes. */
    public interface Dispatcher {
        void notifyChanged(SessionListener session);

        void flush();

        void finish();

        void begin();

        void end();
    }

    public final Object lock = new Object();
    public final Dispatcher dispatcher;
    public final TimeSource timeSource;
    public final LinkedList entries = new LinkedList();
    public long entryCount;
    public long startedAt = -1L;
    public long lastFocusAt = -1L;
    public long pendingAt = -1L;

    public SessionListener(Dispatcher dispatcher, TimeSource timeSource) {
        this.dispatcher = dispatcher;
        this.timeSource = timeSource;
    }
}
