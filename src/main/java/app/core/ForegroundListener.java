package app.core;

/** Told by {@link ForegroundTracker} when the app comes to the foreground or leaves it. */
public interface ForegroundListener {
    void onVisibilityChanged(boolean inForeground);
}
