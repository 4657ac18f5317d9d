// Stand-in for a renamed interface of Firebase (Crashlytics analytics stats): a listener that writes crash/session stats into a report.
package app.core;

/** Told of success and asked to write its stats into a target. */
public interface StatsListener {
    void onSuccess(Object result);

    void writeStats(Object target);
}
