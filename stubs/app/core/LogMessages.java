// Stand-in for a renamed class of Volley: VolleyLog's message formatting.
package app.core;

import java.util.Locale;

/** Formats Volley log messages. */
public final class LogMessages {

    private LogMessages() {
    }

    /** The message with its arguments filled in (US locale). */
    public static String format(String format, Object... args) {
        return args == null ? format : String.format(Locale.US, format, args);
    }
}
