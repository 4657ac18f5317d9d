// Stand-in for a renamed logger of the bundled Play services (service connection logging).
package app.core;

import android.util.Log;

/** Logs service connection steps under one tag at debug level. */
public final class ConnectionLogger {
    public final String tag;

    public ConnectionLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
}
