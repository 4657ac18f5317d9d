// Stand-in for a renamed class of kotlinx.coroutines: channels.BufferedChannel as owned by a producer coroutine.
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The channel of a producer: buffered elements, close handler slot and the non-suspending send
 * and receive. send/receiveSuspend return the element or true when they complete at once, and
 * SuspendMarker.COROUTINE_SUSPENDED when the caller has to wait.
 */
public class ChannelBuffer extends Channel {
    public static final AtomicReferenceFieldUpdater closeHandlerUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ChannelBuffer.class, Object.class, "closeHandler");

    public volatile Object closeHandler;

    public ChannelBuffer(int capacity, Object onUndeliveredElement) {
        super(capacity, onUndeliveredElement);
    }

    @Override
    public boolean close(Throwable cause) {
        boolean result = super.close(cause);
        if (result) {
            Object handler = closeHandlerUpdater.get(this);
            if (handler instanceof CloseHandler && closeHandlerUpdater.compareAndSet(this, handler, null)) {
                ((CloseHandler) handler).invoke(cause);
            }
        }
        return result;
    }

    /** Sends at once when there is room; otherwise the caller has to wait. */
    public Object send(Object element, ResumeCallback continuation) {
        if (isClosedForSend()) {
            Throwable cause = getCloseCause();
            throw new IllegalStateException("Channel was closed", cause);
        }
        return trySend(element) ? SurfaceResult.INSTANCE : SuspendMarker.COROUTINE_SUSPENDED;
    }

    /** Receives at once when an element is buffered; otherwise the caller has to wait. */
    public static Object receiveSuspend(ChannelBuffer channel, ReceiveCallback continuation) {
        Object element = channel.tryReceive();
        if (element != EMPTY) {
            return element;
        }
        if (channel.isClosedForReceive()) {
            Throwable cause = channel.getCloseCause();
            throw new IllegalStateException("Channel was closed", cause);
        }
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
