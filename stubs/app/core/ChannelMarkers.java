// Stand-in for a renamed holder of kotlinx-coroutines (BufferedChannelKt): the markers a channel's close-handler
// slot holds once the channel is closed or the handler has run.
package app.core;

public final class ChannelMarkers {
    /** The channel closed before a handler was registered. */
    public static final MarkerSymbol CLOSE_HANDLER_CLOSED = new MarkerSymbol("CLOSE_HANDLER_CLOSED");
    /** The registered handler has been invoked. */
    public static final MarkerSymbol CLOSE_HANDLER_INVOKED = new MarkerSymbol("CLOSE_HANDLER_INVOKED");

    private ChannelMarkers() {
    }
}
