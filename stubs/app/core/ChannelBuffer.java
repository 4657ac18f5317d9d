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
            // The slot is marked closed (no handler yet: a later one runs at once) or invoked.
            while (true) {
                Object handler = closeHandlerUpdater.get(this);
                Object mark = handler == null ? ChannelMarkers.CLOSE_HANDLER_CLOSED : ChannelMarkers.CLOSE_HANDLER_INVOKED;
                if (closeHandlerUpdater.compareAndSet(this, handler, mark)) {
                    if (handler instanceof CloseHandler) {
                        ((CloseHandler) handler).invoke(cause);
                    }
                    break;
                }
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
