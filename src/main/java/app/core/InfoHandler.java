package app.core;

import android.content.Context;

/**
 * Small holders that the build merged into one class; {@link #kind} tells which one an instance
 * is and {@link #target} is what it carries: a loaded thumbnail (kind 15, a Bitmap or null when
 * none could be made), the screen a fragment result goes to (kind 18), the motion detector a frame
 * is for, ...
 */
public final class InfoHandler {
    /** Application context given to {@link #init(Context)}. */
    public static Context appContext;

    public final int kind;
    public final Object target;

    public InfoHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Keeps the application context for the holders that need one. */
    public static synchronized void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
