// Stand-in for the renamed core of Firebase Crashlytics: the reporter's state and its workers,
// through which every change is written off the calling thread.
package app.core;

public class CrashReportCore extends TagUpdater {
    public final Workers workers = new Workers();

    public CrashReportCore(CrashReporter reporter) {
        super(reporter);
    }

    /** The crash reporter's background workers. */
    public static final class Workers {
        public final TaskRunner runner = new TaskRunner();
    }
}
