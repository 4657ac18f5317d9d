// Stand-in for a renamed class of Volley: VolleyLog.
package app.core;

import android.util.Log;

import java.util.Locale;

/** Volley's debug log under the "Volley" tag. */
public final class NetworkLog {

    public static final String TAG = "Volley";

    /** Whether verbose request logging is on. */
    public static boolean enabled = Log.isLoggable(TAG, Log.VERBOSE);

    private NetworkLog() {
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }
}
