/*
 * Logging helpers that run through logError under one shared lock. For a non-null throwable,
 * logError walks its cause chain under LOCK. It takes a fixed no-network line when any link is an
 * UnknownHostException, and otherwise the full stack trace, trimmed, with tabs widened to four
 * spaces. The six wrappers each take LOCK and call logError; only logException and
 * logThrowableDetail pass a throwable. info and recordEvent take no lock.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public abstract class Logger2 {
    public static final Object LOCK = new Object();
    /** The number of processors, read once (callers read it only to load this class). */
    public static final int level = Runtime.getRuntime().availableProcessors();

    /** Logs message under tag when that tag is loggable at VERBOSE. */
    public static void info(String tag, String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void logError(String message, Throwable throwable) {
        Object object;
        String text;
        if (throwable == null) {
            text = null;
            object = null;
        } else {
            object = LOCK;
            // A wrapper's thread already holds LOCK here; Java monitors are reentrant, so this
            // does not block.
            synchronized (object) {
                Throwable cause = throwable;
                // Example: an IOException caused by an UnknownHostException stops at the second
                // link. A chain without one ends on null and takes the outer throwable's trace,
                // not the last cause's.
                while (true) {
                    if (cause == null) {
                        text = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
                        break;
                    }
                    if (cause instanceof UnknownHostException) {
                        text = "UnknownHostException (no network)";
                        break;
                    }
                    cause = cause.getCause();
                }
            }
            object = text;
        }
        if (!TextUtils.isEmpty((CharSequence)text)) {
            text.replace("\n", "\n  ");
        }
    }

    public static void recordEvent(AdTimingRecorder recorder, TimingEntry entry, String ... stringArray) {
        // A null entry returns before the clock is read, so recorder is never called.
        if (entry == null) {
            return;
        }
        // elapsedRealtime counts from boot, so the stamp does not move when the wall clock is
        // changed.
        recorder.c(entry, SystemClock.elapsedRealtime(), stringArray);
    }

    public static void logInfo(String message) {
        Object object = LOCK;
        synchronized (object) {
            Logger2.logError(message, null);
            return;
        }
    }

    public static void logWarning(String message) {
        Object object = LOCK;
        synchronized (object) {
            Logger2.logError(message, null);
            return;
        }
    }

    public static void logException(String message, Throwable throwable) {
        Object object = LOCK;
        synchronized (object) {
            Logger2.logError(message, throwable);
            return;
        }
    }

    public static void logVerbose(String message) {
        Object object = LOCK;
        synchronized (object) {
            Logger2.logError(message, null);
            return;
        }
    }

    public static void logDebug(String message) {
        Object object = LOCK;
        synchronized (object) {
            Logger2.logError(message, null);
            return;
        }
    }

    public static void logThrowableDetail(String message, Throwable throwable) {
        Object object = LOCK;
        synchronized (object) {
            Logger2.logError(message, throwable);
            return;
        }
    }
}
