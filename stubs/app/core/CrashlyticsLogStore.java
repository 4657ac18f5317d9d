// Stand-in for a renamed class of Firebase Crashlytics: the in-memory store of log entries (guarded by its lock).
package app.core;

import java.util.ArrayList;

/** Log entries and their lock. */
public class CrashlyticsLogStore {
    public final Object entries = new ArrayList();
    public final Object lock = new LogLock();
}
