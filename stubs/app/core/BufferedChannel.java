// Stand-in for a renamed class of kotlinx.coroutines: channels.ConflatedBufferedChannel (a buffer that drops on overflow).
package app.core;

/** A bounded channel that, when full, drops the oldest (overflow 2) or the newest (overflow 3) element. */
public class BufferedChannel extends Channel {
    public final int onBufferOverflow;

    public BufferedChannel(int capacity, int onBufferOverflow, Object onUndeliveredElement) {
        super(capacity, onUndeliveredElement);
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public synchronized boolean trySend(Object element) {
        if (closed) {
            return false;
        }
        if (buffer.size() >= capacity) {
            if (onBufferOverflow == 2) {
                buffer.pollFirst();
            } else {
                return true;
            }
        }
        buffer.addLast(element);
        notifyAll();
        return true;
    }
}
