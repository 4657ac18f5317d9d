// Stand-in for a renamed class of Firebase Crashlytics (SessionReportingCoordinator): records a non-fatal event.
package app.core;

public interface NonFatalWriter {

    void writeNonFatal(Throwable error, Thread thread, String sessionId, String type, long timestampSeconds, boolean fatal);
}
