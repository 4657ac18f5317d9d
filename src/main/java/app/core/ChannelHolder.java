package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Pairs a mutable channel state with an AtomicBoolean flag that starts false.
 */
public final class ChannelHolder {
    public final AtomicBoolean initialized;
    public ChannelState channel;

    public ChannelHolder() {
        this.initialized = new AtomicBoolean(false);
    }
}
