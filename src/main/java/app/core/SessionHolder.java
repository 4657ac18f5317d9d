package app.core;

/**
 * Holds the current session: set in the constructor, replaced when a new session is ready and
 * cleared when it ends (callers lock the holder).
 */
public final class SessionHolder {
    public Object session;

    public SessionHolder(TrackSelectorHandle trackSelectorHandle) {
        this.session = trackSelectorHandle;
    }
}
