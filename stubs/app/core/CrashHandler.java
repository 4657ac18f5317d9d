// Stand-in for a renamed class of Firebase Crashlytics: the uncaught-exception handler's owner (its background workers).
package app.core;

import android.util.Log;

import java.util.ArrayList;

public class CrashHandler {
    public final Object workers;

    /** A fatal event: when it happened, what was thrown and on which thread. */
    public static final class FatalEvent {
        public final long timestamp;
        public final Throwable throwable;
        public final String threadName;

        public FatalEvent(long timestamp, Throwable throwable, String threadName) {
            this.timestamp = timestamp;
            this.throwable = throwable;
            this.threadName = threadName;
        }
    }

    /** The fatal events written, oldest first; no report leaves the device. */
    public final ArrayList<FatalEvent> fatalEvents = new ArrayList<>();

    public CrashHandler(Object workers) {
        this.workers = workers;
    }

    /** Writes the fatal event of an uncaught exception (runs on the crash worker). */
    public synchronized void writeFatal(long timestamp, Throwable throwable, Thread thread, ConfigHolder settings) {
        String threadName = thread != null ? thread.getName() : "";
        this.fatalEvents.add(new FatalEvent(timestamp, throwable, threadName));
        Log.e("FirebaseCrashlytics", "Fatal exception on thread " + threadName, throwable);
    }
}
