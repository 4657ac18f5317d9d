// Stand-in for a renamed interface of Firebase Crashlytics: StackTraceTrimmingStrategy.
package app.core;

public interface TraceTrimmer {

    StackTraceElement[] trimStackTrace(StackTraceElement[] elements);
}
