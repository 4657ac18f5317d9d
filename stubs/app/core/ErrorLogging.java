// Stand-in for a renamed static helper of the ads SDK (play-services-ads): reports a failed ad load to its error log.
package app.core;

/** Logs ad load failures with their error code. */
public final class ErrorLogging {

    private ErrorLogging() {
    }

    /** Logs the failure of the named operation with the ad error code. */
    public static void report(int errorCode, Throwable error, String where) {
        AdLog.warn(where + " failed with error code " + errorCode, error);
    }
}
