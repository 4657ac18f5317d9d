package app.core;

/**
 * Listener of a {@link RecordingRepository}. Events carry the time they happened and a flag;
 * each method has a no-op default so a listener overrides only what it needs.
 */
public interface RepositoryListener {
    default void onPrimaryEvent(long timestamp, boolean flag) {
    }

    default void onSecondaryEvent(long timestamp, boolean flag) {
    }
}
