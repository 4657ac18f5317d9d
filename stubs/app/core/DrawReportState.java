// Stand-in for a renamed class of AndroidX activity: FullyDrawnReporter (tracks whether the activity reported being fully drawn).
package app.core;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Whether reportFullyDrawn has been called; readers lock on lock.
 */
public final class DrawReportState {
    public final Object lock = new Object();
    public boolean reported;
    public final ArrayList<Runnable> onReportCallbacks = new ArrayList<>();

    /** One state per activity (the library keeps it in a private field of ComponentActivity). */
    private static final WeakHashMap<Object, DrawReportState> STATES = new WeakHashMap<>();

    /** The state of the given activity, made on first use. */
    public static DrawReportState of(Object activity) {
        synchronized (STATES) {
            DrawReportState state = STATES.get(activity);
            if (state == null) {
                state = new DrawReportState();
                STATES.put(activity, state);
            }
            return state;
        }
    }

    /** Marks the state reported and runs the waiting callbacks once. */
    public void fullyDrawnReported() {
        ArrayList<Runnable> callbacks;
        synchronized (lock) {
            if (reported) {
                return;
            }
            reported = true;
            callbacks = new ArrayList<>(onReportCallbacks);
            onReportCallbacks.clear();
        }
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }

    public boolean isFullyDrawnReported() {
        synchronized (lock) {
            return reported;
        }
    }
}
