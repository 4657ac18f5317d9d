// Stand-in for a renamed class of AndroidX WorkManager (work-runtime): Logger / Logger.LogcatLogger (the shared logger and its tags).
package app.core;

import android.util.Log;

/**
 * WorkManager's logger: one shared instance with a minimum level, and tags prefixed "WM-".
 */
public class Logger3 {
    private static final int MAX_TAG_LENGTH = 23;
    private static final String TAG_PREFIX = "WM-";
    private static volatile Logger3 instance;

    public final int loggingLevel;

    public Logger3(int loggingLevel) {
        this.loggingLevel = loggingLevel;
    }

    public static synchronized void setLogger(Logger3 logger) {
        instance = logger;
    }

    /** The shared logger; level DEBUG (3) until another one is set. */
    public static synchronized Logger3 get() {
        if (instance == null) {
            instance = new Logger3(Log.DEBUG);
        }
        return instance;
    }

    public static Logger3 getLogger() {
        return get();
    }

    public static Logger3 getInstance() {
        return get();
    }

    /** "WM-" + tag, cut to the 23 characters Android allows. */
    public static String tagWithPrefix(String tag) {
        StringBuilder sb = new StringBuilder(MAX_TAG_LENGTH);
        sb.append(TAG_PREFIX);
        int room = MAX_TAG_LENGTH - TAG_PREFIX.length();
        sb.append(tag.length() >= room ? tag.substring(0, room) : tag);
        return sb.toString();
    }

    public static String createTag(String tag) {
        return tagWithPrefix(tag);
    }

    public static String tag(String tag) {
        return tagWithPrefix(tag);
    }

    public void debug(String tag, String message) {
        if (loggingLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void info(String tag, String message) {
        if (loggingLevel <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public void warning(String tag, String message) {
        if (loggingLevel <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    public void error(String tag, String message, Throwable throwable) {
        if (loggingLevel <= Log.ERROR) {
            Log.e(tag, message, throwable);
        }
    }
}
