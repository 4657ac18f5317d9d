// Stand-in for a renamed class of Play services (LmdServiceConnectionManager's logger): formatted debug logging.
package app.core;

import android.util.Log;

import java.util.Locale;

/** Logs formatted messages under a tag. */
public class LogWriter {
    public final String tag;

    public LogWriter(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(Locale.US, format, args));
        }
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }
}
