package app.core;

/**
 * A pending speaker request of a call session; its reply updates the session's speaker state.
 */
public final class SpeakerCallback {
    public final CallSession state;

    public SpeakerCallback(CallSession state) {
        this.state = state;
    }
}
