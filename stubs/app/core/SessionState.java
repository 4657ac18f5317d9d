// Stand-in for a renamed R8-merged class: a Crashlytics session (closed flag) merged with an ads SDK linked list
// head (first, last, count and its lock).
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class SessionState {
    /** Session role: whether the session has been closed. */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    /** List role. */
    public Object first;
    public Object last;
    public int count;
    public Object lock;
    /** Looper role: the background thread the ads services run their handlers on, started on first use. */
    private android.os.HandlerThread thread;

    public final synchronized android.os.Looper getLooper() {
        if (this.thread == null) {
            this.thread = new android.os.HandlerThread("AdsBackground");
            this.thread.start();
        }
        return this.thread.getLooper();
    }
}
