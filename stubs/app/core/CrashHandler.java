// Stand-in for a renamed class of Firebase Crashlytics: the uncaught-exception handler's owner (its background workers).
package app.core;

public class CrashHandler {
    public final Object workers;

    public CrashHandler(Object workers) {
        this.workers = workers;
    }
}
