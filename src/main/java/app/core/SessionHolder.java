package app.core;

/**
 * Wraps a single TrackSelectorHandle reference that is set once in the constructor.
 */
public final class SessionHolder {
    public final TrackSelectorHandle session;

    public SessionHolder(TrackSelectorHandle trackSelectorHandle) {
        this.session = trackSelectorHandle;
    }
}
