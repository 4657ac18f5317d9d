/*
 * A coroutine job that owns a channel buffer and exposes it: send, trySend, receive, tryReceive
 * and iterator pass straight to the buffer. The job's lifecycle drives the channel. A completed
 * value closes it normally, cancellation cancels it with the cause, and a failure tries to close
 * it with the exception. registerHandler installs at most one close handler on the buffer through
 * an atomic field updater.
 */
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DeferredJob extends CoroutineBase implements ProducerHandle, MessageChannel {
    public final ChannelBuffer state;

    public DeferredJob(ScopeContext coroutineContext, ChannelBuffer channel) {
        super(coroutineContext, true);
        this.state = channel;
    }

    @Override
    public final void handleException(Throwable th, boolean z) {
        // Nothing more happens if the channel takes the failure as its close cause, or if the
        // caller passes z as true. Otherwise the error goes to the context's coroutine exception
        // handler.
        if (this.state.closeOrCancel(th, false) || z) {
            return;
        }
        CoroutineErrors.handleCoroutineException(th, this.context);
    }

    @Override
    public final void onValue(Object obj) {
        this.state.close(null);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        if (isCancelled()) {
            return;
        }
        // A null cause is replaced by a job cancellation exception built from this job's message,
        // so cancelInternal always receives a non-null cause.
        if (cancellationException == null) {
            cancellationException = new JobCancelledException(cancellationExceptionMessage(), null, this);
        }
        cancelInternal(cancellationException);
    }

    public final void registerHandler(CloseHandler handler) {
        ChannelBuffer channel = this.state;
        AtomicReferenceFieldUpdater updater;
        // First try to install the handler into an empty slot. The loop retries only while the
        // slot is still null, because a failed compare-and-set on a null slot means another thread
        // raced this one.
        do {
            updater = ChannelBuffer.closeHandlerUpdater;
            if (updater.compareAndSet(channel, null, handler)) {
                return;
            }
        } while (updater.get(channel) == null);
        Object current;
        // A closed marker means the channel closed before any handler was installed. Swapping it
        // for the invoked marker claims the single call, so only the thread that wins the swap
        // runs the handler, with the close cause.
        while (true) {
            current = updater.get(channel);
            MarkerSymbol closed = ChannelMarkers.CLOSE_HANDLER_CLOSED;
            if (current != closed) {
                break;
            }
            MarkerSymbol invoked = ChannelMarkers.CLOSE_HANDLER_INVOKED;
            do {
                // Channel already closed: run the handler right away
                if (updater.compareAndSet(channel, closed, invoked)) {
                    handler.invoke(channel.getCloseCause());
                    return;
                }
            } while (updater.get(channel) == closed);
        }
        // Any other value means a handler is already in place. The invoked marker and a live
        // handler each produce their own error.
        if (current == ChannelMarkers.CLOSE_HANDLER_INVOKED) {
            throw new IllegalStateException("Another handler was already registered and successfully invoked");
        }
        throw new IllegalStateException(("Another handler is already registered: " + current).toString());
    }

    @Override
    public final void cancelInternal(CancellationException cause) {
        // The channel is given the cause first, and then the job itself is cancelled.
        this.state.closeOrCancel(cause, true);
        cancelJob(cause);
    }

    @Override
    public final Object send(Object obj, ResumeCallback operation) {
        return this.state.send(obj, operation);
    }

    @Override
    public final ChannelElementIterator iterator() {
        ChannelBuffer mbVar = this.state;
        mbVar.getClass();
        return new ChannelElementIterator(mbVar);
    }

    @Override
    public final Object receive(ReceiveCallback predicate) {
        ChannelBuffer mbVar = this.state;
        mbVar.getClass();
        return ChannelBuffer.receiveSuspend(mbVar, predicate);
    }

    @Override
    public final Object tryReceive() {
        return this.state.tryReceive();
    }

    @Override
    public final Object trySend(Object obj) {
        return this.state.trySend(obj);
    }
}
