package app.core;

import java.util.function.Consumer;

/**
 * Listener of the call state watcher of a {@link CallSession} (kind 22): while a phone or VoIP
 * call is going on the microphone of the streaming service is muted, so the viewers do not hear
 * the call; it is unmuted when the call ends.
 */
public final class SessionAction implements Consumer<Object> {
    public final int kind;
    public final CallSession session;

    public SessionAction(int kind, CallSession session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public void accept(Object value) {
        final boolean inCall = Boolean.TRUE.equals(value);
        final CallSession.AudioController controller = this.session.controller;
        if (controller != null && controller.audioDevice != null) {
            controller.audioDevice.setMicrophoneMute(inCall);
        }
    }
}
