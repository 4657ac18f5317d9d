// Stand-in for a renamed holder of kotlinx.coroutines (Channel.Factory): the capacity of a BUFFERED channel.
package app.core;

public final class ChannelDefaults {
    /** The default buffer of a BUFFERED channel (kotlinx.coroutines.channels.defaultBuffer). */
    public static final int BUFFERED = 64;

    private ChannelDefaults() {
    }
}
