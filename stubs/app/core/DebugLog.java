// Stand-in for a renamed static helper of the Volley copy in the ads SDK (VolleyLog): debug logging under the tag
// "Volley".
package app.core;

import android.util.Log;

import java.util.Locale;

public final class DebugLog {
    public static final String TAG = "Volley";
    /** Whether verbose logging is on for the tag. */
    public static final boolean DEBUG = Log.isLoggable(TAG, Log.VERBOSE);

    private DebugLog() {
    }

    /** Logs the formatted message at debug level. */
    public static void log(String format, Object... args) {
        String message = args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
        Log.d(TAG, "[" + Thread.currentThread().getId() + "] " + message);
    }
}
