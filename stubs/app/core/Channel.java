// Stand-in for a renamed class of kotlinx.coroutines: channels.BufferedChannel (non-suspending core).
package app.core;

import java.util.ArrayDeque;

/**
 * A channel that buffers up to capacity elements. trySend/tryReceive never wait: they answer
 * false/EMPTY when the buffer is full/empty. After close, sends fail and receives drain the
 * buffer.
 */
public class Channel {
    /** Returned by tryReceive when there is nothing to receive. */
    public static final Object EMPTY = new MarkerSymbol("EMPTY");

    public final int capacity;
    public final Object onUndeliveredElement;
    protected final ArrayDeque buffer = new ArrayDeque();
    protected Throwable closeCause;
    protected boolean closed;

    public Channel(int capacity, Object onUndeliveredElement) {
        this.capacity = capacity;
        this.onUndeliveredElement = onUndeliveredElement;
    }

    /** Adds the element if there is room; false when full or closed. */
    public synchronized boolean trySend(Object element) {
        if (closed) {
            return false;
        }
        if (buffer.size() >= Math.max(capacity, 0) && capacity != Integer.MAX_VALUE) {
            return false;
        }
        buffer.addLast(element);
        notifyAll();
        return true;
    }

    /** The next element, or EMPTY. */
    public synchronized Object tryReceive() {
        Object element = buffer.pollFirst();
        return element != null ? element : EMPTY;
    }

    /** Closes the channel; true if this call closed it. */
    public synchronized boolean close(Throwable cause) {
        if (closed) {
            return false;
        }
        closed = true;
        closeCause = cause;
        notifyAll();
        return true;
    }

    /** Closes the channel and, when cancelling, drops the buffered elements. */
    public synchronized boolean closeOrCancel(Throwable cause, boolean cancel) {
        boolean result = close(cause);
        if (cancel) {
            buffer.clear();
        }
        return result;
    }

    public synchronized boolean isClosedForSend() {
        return closed;
    }

    public synchronized boolean isClosedForReceive() {
        return closed && buffer.isEmpty();
    }

    public synchronized Throwable getCloseCause() {
        return closeCause;
    }
}
