// Stand-in for a renamed class of Play Core (its internal logger).
package app.core;

import android.util.Log;

import java.util.Locale;

/** Logs Play Core messages under a tag; "PlayCore" decides whether they are written. */
public class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    private static String format(String tag, String message, Object[] args) {
        String text = args == null || args.length == 0 ? message : String.format(Locale.US, message, args);
        return tag + " : " + text;
    }

    public void info(String message, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(this.tag, message, args));
        }
    }

    public static void logError(String tag, String message, Object[] args) {
        Log.e("PlayCore", format(tag, message, args));
    }
}
