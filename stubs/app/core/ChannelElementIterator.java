// Stand-in for a renamed class of kotlinx.coroutines: BufferedChannel.BufferedChannelIterator (non-suspending).
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the elements buffered in a channel, removing them. */
public final class ChannelElementIterator implements Iterator {
    public final ChannelBuffer channel;
    private Object next = Channel.EMPTY;

    public ChannelElementIterator(ChannelBuffer channel) {
        this.channel = channel;
    }

    @Override
    public boolean hasNext() {
        if (next == Channel.EMPTY) {
            next = channel.tryReceive();
        }
        return next != Channel.EMPTY;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = next;
        next = Channel.EMPTY;
        return result;
    }
}
