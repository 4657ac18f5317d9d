// Stand-in for a renamed class of the Kotlin stdlib: kotlin.coroutines.jvm.internal.BaseContinuationImpl.
package app.core;

/**
 * Base of the compiled state machines of suspend functions. Resuming runs {@link #invokeSuspend}; when that
 * step finishes without suspending, its outcome is passed on to the completion.
 */
public abstract class BaseContinuation implements ResumeHandle, Resumption {
    public final Continuation completion;

    public BaseContinuation(Continuation completion) {
        this.completion = completion;
    }

    /** The context of the coroutine: the completion's context, or the empty context. */
    public ServiceScope getContext() {
        return completion instanceof BaseContinuation ? ((BaseContinuation) completion).getContext() : ServiceScope.EMPTY;
    }

    /** Runs the next step of the state machine with the outcome of the previous one. */
    public Object invokeSuspend(Object result) {
        return result;
    }

    /** Creates a fresh instance of this suspend lambda bound to the given value and completion. */
    public Continuation create(Object value, Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public ResumeHandle create(Object value, ResumeHandle completion) {
        return (ResumeHandle) create(value, (Continuation) completion);
    }

    @Override
    public Object resumeWith(Object result) {
        BaseContinuation current = this;
        Object outcome = result;
        while (true) {
            Continuation next = current.completion;
            try {
                outcome = current.invokeSuspend(outcome);
            } catch (Throwable t) {
                outcome = t;
            }
            if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
                return outcome;
            }
            if (outcome instanceof ResultBox) {
                outcome = ((ResultBox) outcome).value;
            }
            if (next instanceof BaseContinuation) {
                current = (BaseContinuation) next;
            } else {
                if (next != null) {
                    next.resumeWith(outcome);
                }
                return outcome;
            }
        }
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
