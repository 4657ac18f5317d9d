// Stand-in for a renamed class of the bundled ads measurement SDK (OMID): tracks whether the app is in the foreground.
package app.core;

/** Singleton foreground tracker. callbacks is the lifecycle callbacks object that reports changes. */
public final class ForegroundState {
    public static final ForegroundState INSTANCE = new ForegroundState();
    public final Object callbacks = new ForegroundCallbacks();
    public boolean started;
    public boolean foreground;

    private ForegroundState() {
    }

    /** Called by the lifecycle callbacks when the foreground state changes. */
    public void onForegroundChanged(boolean foreground) {
        this.foreground = foreground;
    }
}
