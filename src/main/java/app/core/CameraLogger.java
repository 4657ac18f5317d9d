package app.core;

import android.util.Log;

/**
 * The app's non-fatal error reporter. Every call records a short place tag ("fcm-c", "sr",
 * "restart", ...) with the throwable that describes what went wrong; the app keeps running.
 * The several method names are the same report under the names its callers use.
 */
public final class CameraLogger {
    private static final String TAG = "CameraLogger";

    private CameraLogger() {
    }

    /** Records a non-fatal error under the place tag. */
    public static void report(String where, Throwable error) {
        Log.w(TAG, where.isEmpty() ? "non-fatal error" : where, error);
    }

    public static void log(String where, Throwable error) {
        report(where, error);
    }

    public static void logError(String where, Throwable error) {
        report(where, error);
    }

    public static void logException(String where, Throwable error) {
        report(where, error);
    }

    public static void error(String where, Throwable error) {
        report(where, error);
    }
}
