package app.core;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Result of reading a recording's thumbnail for a viewer ("recording-thumbnail-get"): the
 * thumbnail (or failure) goes back to the viewer's request.
 */
public final class ListResultCallback implements BiConsumer, Consumer, InfoCallback {
    public final RemoteRpcChannel channel;
    public final ScreenEventCallback answer;

    public ListResultCallback(RemoteRpcChannel channel, ScreenEventCallback answer) {
        this.channel = channel;
        this.answer = answer;
    }

    /** {@code (ok, thumbnail)}: the thumbnail is sent when ok, failure otherwise. */
    @Override
    public void accept(Object ok, Object thumbnail) {
        this.answer.accept(Boolean.TRUE.equals(ok) ? thumbnail : Boolean.FALSE);
    }

    /** The file store's thumbnail ({@link InfoHandler} kind 15: a Bitmap, or null when none could be made). */
    @Override
    public void onResult(InfoHandler info) {
        accept(info == null ? null : info.target);
    }

    @Override
    public void accept(Object result) {
        this.answer.accept(result);
    }
}
