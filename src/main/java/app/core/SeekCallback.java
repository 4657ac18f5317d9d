package app.core;

import java.util.function.Consumer;

/**
 * Result of a "videoplayer-seekto" request of a viewer: the player's answer (true when the
 * position was set) goes back to the viewer.
 */
public final class SeekCallback implements Consumer {
    public final RemoteRpcChannel channel;
    public final ScreenEventCallback answer;

    public SeekCallback(RemoteRpcChannel channel, ScreenEventCallback answer) {
        this.channel = channel;
        this.answer = answer;
    }

    @Override
    public void accept(Object result) {
        this.answer.accept(result);
    }
}
