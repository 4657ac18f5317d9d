// Stand-in for a renamed class of kotlinx.coroutines: ReceiveChannel.
package app.core;

import java.util.concurrent.CancellationException;

/** Receives elements from a channel. */
public interface MessageChannel {
    ChannelElementIterator iterator();

    Object receive(ReceiveCallback continuation);

    Object tryReceive();

    void cancel(CancellationException cause);
}
