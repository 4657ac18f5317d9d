// Stand-in for a renamed class of kotlinx.coroutines: AbstractCoroutine (a coroutine that is also its job).
package app.core;

import java.util.concurrent.CancellationException;

/** A running coroutine: its context, active/cancelled state and completion hooks. */
public abstract class CoroutineBase implements ScopeOwner {
    public final ScopeContext context;
    public final boolean active;
    private volatile boolean cancelled;
    private volatile boolean completed;
    private volatile Throwable cancelCause;

    public CoroutineBase(ScopeContext context, boolean active) {
        this.context = context;
        this.active = active;
    }

    /** The coroutine is a scope of its own context. */
    @Override
    public ScopeContext getCoroutineContext() {
        return context;
    }

    public boolean isActive() {
        return !completed && !cancelled;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String cancellationExceptionMessage() {
        return getClass().getSimpleName() + " was cancelled";
    }

    /** Called when the coroutine failed with the exception; handled tells whether a parent took it. */
    public void handleException(Throwable exception, boolean handled) {
    }

    /** Called with the value the coroutine completed with. */
    public void onValue(Object value) {
    }

    public void cancel(CancellationException cause) {
        cancelInternal(cause != null ? cause : new CancellationException(cancellationExceptionMessage()));
    }

    public void cancelInternal(CancellationException cause) {
        cancelJob(cause);
    }

    /** Marks the coroutine cancelled; true if this call cancelled it. */
    public boolean cancelJob(Throwable cause) {
        if (completed || cancelled) {
            return false;
        }
        cancelled = true;
        cancelCause = cause;
        handleException(cause, true);
        return true;
    }

    /** Completes the coroutine with a value, or with a failure when the value is a Throwable. */
    public void resumeWith(Object result) {
        if (completed) {
            return;
        }
        completed = true;
        if (result instanceof Throwable) {
            handleException((Throwable) result, false);
        } else {
            onValue(result);
        }
    }

    public Throwable getCancelCause() {
        return cancelCause;
    }
}
