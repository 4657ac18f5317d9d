// Stand-in for a renamed class of Volley: VolleyLog.
package app.core;

import android.util.Log;

import java.util.Locale;

/** Volley's log under the "Volley" tag. */
public final class NetLog {

    public static final String TAG = "Volley";

    /** Whether verbose request logging is on. */
    public static boolean enabled = Log.isLoggable(TAG, Log.VERBOSE);

    private NetLog() {
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, String.format(Locale.US, format, args));
    }
}
