// Stand-in for a renamed class of JavaBeans Activation (com.sun.activation.registries.LogSupport).
package app.core;

import android.util.Log;

/** Debug log of the MIME type registry. */
public final class ActivationLog {

    private static final String TAG = "javax.activation";

    private ActivationLog() {
    }

    public static boolean isLoggable() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
