/*
 * Maps lifecycle events to messages posted on the owning EventQueue. A failure posts a
 * ByteBufferPool every time. Finish and result share the finished flag, so only the first of them
 * posts an EventMessage, and onResult also marks the handler cancelled. Start, pause and destroy
 * do nothing.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackHandler implements LifecycleListener {
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final EventQueue owner;

    public CallbackHandler(EventQueue eventQueue) {
        this.owner = eventQueue;
    }

    @Override
    public final void onFailure() {
        this.owner.post(new ByteBufferPool(25));
    }

    @Override
    public final void onFinish() {
        AtomicBoolean atomicBoolean = this.finished;
        // Once finished is set, later onFinish or onResult calls post nothing more.
        if (!atomicBoolean.get()) {
            atomicBoolean.set(true);
            this.owner.post(new EventMessage(25));
        }
    }

    @Override
    public final void onResult(int result) {
        this.cancelled.set(true);
        AtomicBoolean atomicBoolean = this.finished;
        if (!atomicBoolean.get()) {
            atomicBoolean.set(true);
            this.owner.post(new EventMessage(25));
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onDestroy() {
    }
}
