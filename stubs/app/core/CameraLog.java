// Stand-in for a renamed class of CameraX (camera-core): Logger, whose call sites kept only the tag.
package app.core;

import android.util.Log;

/** CameraX logging by tag; the messages were removed by the optimizer. */
public final class CameraLog {

    private CameraLog() {
    }

    public static void debug(String tag) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, "debug");
        }
    }

    public static void warn(String tag) {
        Log.w(tag, "warning");
    }

    public static void error(String tag) {
        Log.e(tag, "error");
    }
}
