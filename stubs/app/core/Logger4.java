// Stand-in for a renamed class of CameraX (camera-core): Logger, whose call sites kept only the tag.
package app.core;

import android.util.Log;

/** CameraX logging by tag; the messages were removed by the optimizer. */
public final class Logger4 {

    private Logger4() {
    }

    public static boolean isDebugEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static void debug(String tag) {
        if (isDebugEnabled(tag)) {
            Log.d(tag, "debug");
        }
    }

    public static void log(String tag) {
        debug(tag);
    }

    public static void warn(String tag) {
        Log.w(tag, "warning");
    }
}
