// Stand-in for a renamed R8-merged class of the bundled libraries: kotlinx-coroutines' CompletedExceptionally
// (a failed completion: cause and handled flag) merged with small per-kind callbacks of the Google libraries.
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public class FailureResult {
    /** Turns the settings JSON that Firebase Crashlytics fetched into settings; the clock gives "now". */
    public interface SettingsParser {
        SettingsModel parseSettings(FailureResult clock, JSONObject json) throws JSONException;
    }

    /** Kind of the merged callback, or -1 for a failed completion. */
    public final int kind;
    /** The failure of a failed completion. */
    public final Throwable cause;
    /** Whether the failure of a failed completion has been handled. */
    public boolean handled;

    public FailureResult(int kind) {
        this.kind = kind;
        this.cause = null;
    }

    public FailureResult(Throwable cause, boolean handled) {
        this.kind = -1;
        this.cause = cause;
        this.handled = handled;
    }

    /** Current wall-clock time in milliseconds (the settings clock role). */
    public final long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return this.cause != null ? getClass().getSimpleName() + "[" + this.cause + "]" : super.toString();
    }
}
