package app.core;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Context;
import android.media.MediaRecorder;

/** API 31 helpers kept in their own class so older releases never load these types. */
public final class RecorderFactory {

    private RecorderFactory() {
    }

    /** A media recorder bound to the context (API 31+). */
    public static MediaRecorder create(Context context) {
        return new MediaRecorder(context);
    }

    /**
     * True when the failure is the system refusing to start a foreground service from the
     * background (API 31+); the command can be tried again once the app is in front.
     */
    public static boolean isRecoverable(Exception e) {
        return e instanceof ForegroundServiceStartNotAllowedException;
    }
}
