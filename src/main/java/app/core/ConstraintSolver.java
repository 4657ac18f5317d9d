package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Unused-app restriction manager of the application: checks on its own thread whether the system
 * may hibernate the app or revoke its permissions when it is not used ({@link #dirty}: the
 * restriction applies). While {@link #scheduled} is set, the check repeats every 5 s, so a
 * screen sees the change once the user turned the restriction off in the settings.
 */
public class ConstraintSolver {
    /** Interval of the repeated check. */
    public static final long CHECK_INTERVAL_MS = 5000L;

    /** The application. */
    public Object layout;
    /** Monitor of {@link #dirty}. */
    public Object metrics = new Object();
    /** Held while a check runs. */
    public Object lock = new ReentrantLock();
    /** Worker thread, its executor and handler. */
    public Object groups;
    public Object measuredLayout;
    public Object workList;
    /** True while the unused-app restriction applies to the app. */
    public boolean dirty;
    /** True while a screen wants the check repeated. */
    public boolean scheduled;

    /** Checks the restriction now; the result goes to {@link #dirty}. */
    public void check() {
        ReentrantLock l = (ReentrantLock) this.lock;
        if (!l.tryLock()) {
            return;
        }
        try {
            boolean restricted = false;
            Context context = (Context) this.layout;
            if (context != null && Build.VERSION.SDK_INT >= 30) {
                restricted = !context.getPackageManager().isAutoRevokeWhitelisted();
            }
            synchronized (this.metrics) {
                this.dirty = restricted;
            }
        } finally {
            l.unlock();
        }
        if (this.scheduled && this.workList != null) {
            Handler handler = (Handler) this.workList;
            handler.removeCallbacksAndMessages(null);
            handler.postAtTime(new SolverTask(this, 1), null, SystemClock.uptimeMillis() + CHECK_INTERVAL_MS);
        }
    }

    /** True while the restriction applies. */
    public boolean isRestricted() {
        synchronized (this.metrics) {
            return this.dirty;
        }
    }
}
