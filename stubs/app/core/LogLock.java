// Stand-in for a renamed class of Firebase Crashlytics: the lock object of its log store.
package app.core;

/** Lock of the log store. */
public final class LogLock {
}
