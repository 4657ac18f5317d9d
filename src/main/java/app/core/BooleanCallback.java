package app.core;

/**
 * Told when an on/off state changes. Implementations override the method of the state they
 * watch: a feature switch ({@link #onStateChanged}) or the app being in the foreground
 * ({@link #onForegroundChanged}).
 */
public interface BooleanCallback {
    default void onStateChanged(boolean enabled) {
    }

    default void onForegroundChanged(boolean isForeground) {
    }
}
