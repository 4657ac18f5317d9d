// Stand-in for a renamed class of kotlinx.coroutines: CancellableContinuationImpl (simplified).
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A continuation that can be resumed once or cancelled. If it is resumed before getResult() is
 * asked, getResult() returns the value directly; otherwise getResult() answers
 * SuspendMarker.COROUTINE_SUSPENDED and the later resume is passed on to the delegate.
 */
public class ResumeTask {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ResumeTask.class, Object.class, "_state");
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(ResumeTask.class, "_decision");
    /** Marks the state while the continuation has not been resumed. */
    public static final Object ACTIVE = new MarkerSymbol("Active");

    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    public volatile Object _state = ACTIVE;
    public volatile int _decision;
    public final int resumeMode;
    public Object delegate;
    public Object cancelHandler;
    public Object cancelSegment;
    public int cancelIndex = -1;

    public ResumeTask(int resumeMode, Object delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    /** Called before the continuation is handed out. */
    public void prepare() {
    }

    public boolean isActive() {
        return _state == ACTIVE;
    }

    /** The result if it is already known, else SuspendMarker.COROUTINE_SUSPENDED. */
    public Object getResult() {
        if (DECISION_UPDATER.compareAndSet(this, UNDECIDED, SUSPENDED)) {
            return SuspendMarker.COROUTINE_SUSPENDED;
        }
        Object state = _state;
        if (state instanceof Throwable) {
            throw sneaky((Throwable) state);
        }
        return state;
    }

    /** Resumes with a value (or a Throwable for a failure); later resumes are ignored. */
    public void resumeWith(Object result) {
        if (!STATE_UPDATER.compareAndSet(this, ACTIVE, result)) {
            return;
        }
        if (DECISION_UPDATER.compareAndSet(this, UNDECIDED, RESUMED)) {
            return;
        }
        Object target = delegate;
        if (target instanceof Continuation) {
            ((Continuation) target).resumeWith(result);
        } else if (target instanceof Jj) {
            ((Jj) target).h(result);
        }
    }

    /** Cancels the continuation; the cancellation handler runs once. */
    public boolean cancel(Throwable cause) {
        Throwable reason = cause != null ? cause : new CancellationException("Continuation was cancelled");
        if (_state != ACTIVE) {
            return false;
        }
        resumeWith(reason);
        Object handler = cancelHandler;
        if (handler instanceof ComposeSource) {
            ((ComposeSource) handler).invoke(reason);
        } else if (handler instanceof Runnable) {
            ((Runnable) handler).run();
        }
        return true;
    }

    /** Registers the handler to run when the continuation is cancelled. */
    public void onCancel(Object handler) {
        if (cancelHandler != null) {
            throw new IllegalStateException("It's prohibited to register multiple handlers, tried to register "
                    + handler + ", already has " + cancelHandler);
        }
        cancelHandler = handler;
    }

    /** Registers the slot of a channel segment to clean up when the continuation is cancelled. */
    public void handle(EventItem segment, int index) {
        this.cancelSegment = segment;
        this.cancelIndex = index;
    }

    /** Detaches the continuation from its reusable owner. */
    public void release() {
        this.delegate = null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public String toString() {
        return "CancellableContinuation(" + delegate + "){" + (_state == ACTIVE ? "Active" : "Completed") + "}";
    }
}
