// Stand-in for a renamed class of Firebase Crashlytics: a task that updates or logs through the crash reporter.
package app.core;

public class TagUpdater {
    public final CrashReporter reporter;

    public TagUpdater(CrashReporter reporter) {
        this.reporter = reporter;
    }
}
