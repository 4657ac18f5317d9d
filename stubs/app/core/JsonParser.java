// Stand-in for a renamed class of the ads SDK (play-services-ads): its error reporter (reports exceptions with a
// source label). Reports go to the log only in this copy.
package app.core;

import android.util.Log;

/** Reports errors of the ads code. */
public class JsonParser {
    public static final String TAG = "Ads";

    /** The reporting mode; null when reporting is off. */
    public Object mode;

    public void report(String source, Throwable error) {
        Log.w(TAG, source, error);
    }

    public void reportException(String source, Throwable error) {
        Log.w(TAG, source, error);
    }

    public void logException(String source, Throwable error) {
        Log.w(TAG, source, error);
    }

    public void logError(String source, Throwable error) {
        Log.e(TAG, source, error);
    }

    /** The configuration in use; none in this copy. */
    public ConfigHolder currentConfig() {
        return null;
    }
}
