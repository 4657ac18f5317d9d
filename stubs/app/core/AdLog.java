// Stand-in for a renamed class of the ads SDK (play-services-ads-lite): the client-side ads logger.
package app.core;

import android.util.Log;

/** Logs the ads SDK messages under the "Ads" tag. */
public final class AdLog {

    private static final String TAG = "Ads";

    private AdLog() {
    }

    /** Whether messages of the given level are logged. */
    public static boolean logAtLevel(int level) {
        return Log.isLoggable(TAG, level);
    }

    public static boolean logWarning(int level) {
        return logAtLevel(level);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    // The calls below had their messages removed by the optimizer; they log a fixed line.

    public static void logError() {
        Log.e(TAG, "error");
    }

    public static void logException() {
        Log.w(TAG, "exception");
    }

    public static void logFailure() {
        Log.w(TAG, "failure");
    }

    public static void logJsonError() {
        Log.w(TAG, "JSON error");
    }

    public static void logRemoteError() {
        Log.w(TAG, "remote error");
    }

    public static void logRemoteFailure() {
        Log.w(TAG, "remote failure");
    }

    public static void logCatchAll() {
        Log.w(TAG, "unexpected error");
    }

    public static void reportException() {
        Log.w(TAG, "exception reported");
    }

    public static void reset() {
        Log.d(TAG, "reset");
    }

    public static void trace() {
        Log.v(TAG, "trace");
    }
}
