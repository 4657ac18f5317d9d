/*
 * Receives log entries and appends them to a shared CrashlyticsLogStore; the isLoggable checks use
 * the FirebaseCrashlytics tag at level 3, which is Log.DEBUG.
 */
package app.core;

import android.util.Log;

import java.util.ArrayList;

public final class CrashlyticsLogListener implements LogListener {

    public final CrashlyticsLogStore logStore;

    public CrashlyticsLogListener(CrashlyticsLogStore logStore) {
        this.logStore = logStore;
    }

    public void appendLog(LogEntry logEntry) {
        CrashlyticsLogStore that = this.logStore;
        // Locking on the store serializes this addition with other code that synchronizes on the
        // same store.
        synchronized (that) {
            ((ArrayList) that.entries).add(logEntry);
            ((LogLock) that.lock).getClass();
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
    }

    @Override
    public void onLogRecord(LogRecord2 r2) {
        logStore.getClass();
        Log.isLoggable("FirebaseCrashlytics", 3);
        r2.get().getClass();
        throw new ClassCastException();
    }

}
