package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of a signalling channel: whether the peer connection is set up in secure mode (true for
 * the remote side) and the ICE server toggles (a ToggleFlags: STUN, TURN over UDP/TCP, relay
 * only). pending holds the futures still waiting on the channel.
 */
public final class ChannelOptions {
    public final boolean secure;
    /** A ToggleFlags, or null when the defaults apply. */
    public final Object toggles;
    public final List pending = new ArrayList();
    /** Last data handed to the listener, printed by the loader dump. */
    public Object deliveredData;

    public ChannelOptions(boolean secure, Object toggles) {
        this.secure = secure;
        this.toggles = toggles;
    }
}
