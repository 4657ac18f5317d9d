// Stand-in for a renamed class of Play services tasks (play-services-tasks): the Task implementation (zzw),
// completed once with a result, an exception or cancellation.
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A task that completes once. Listeners and continuations added before completion run when it
 * completes, later ones run at once; each runs on the executor it was added with.
 */
public class ValueWrapper {
    /** Called with the completed task. */
    public interface Listener {
        void onComplete(ValueWrapper task);
    }

    /** Turns the completed task into the result of the next task. */
    public interface Continuation {
        Object then(ValueWrapper task) throws Exception;
    }

    private static final Executor DIRECT = Runnable::run;

    private final Object lock = new Object();
    private boolean complete;
    public boolean canceled;
    private Object result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public ValueWrapper() {
    }

    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.complete;
        }
    }

    public final boolean isCanceled() {
        return this.canceled;
    }

    public final boolean isSuccessful() {
        synchronized (this.lock) {
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    /** The result; throws IllegalStateException before completion and a wrapped failure after one. */
    public final Object getResult() {
        synchronized (this.lock) {
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.canceled) {
                throw new java.util.concurrent.CancellationException("Task is already canceled.");
            }
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            return this.result;
        }
    }

    public final Object getValue() {
        return getResult();
    }

    /** The result, throwing the failure itself when it is of type failureType. */
    public final <X extends Throwable> Object getResult(Class<X> failureType) throws X {
        synchronized (this.lock) {
            if (this.exception != null && failureType.isInstance(this.exception)) {
                throw failureType.cast(this.exception);
            }
        }
        return getResult();
    }

    public final <X extends Throwable> Object get(Class<X> failureType) throws X {
        return getResult(failureType);
    }

    public final <X extends Throwable> Object getOrThrow(Class<X> failureType) throws X {
        return getResult(failureType);
    }

    public final boolean trySetResult(Object value) {
        return finish(value, null, false);
    }

    public final boolean trySetException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        return finish(null, e, false);
    }

    public final boolean trySetCanceled() {
        return finish(null, null, true);
    }

    public final void setResult(Object value) {
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final void setValue(Object value) {
        setResult(value);
    }

    public final void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    private boolean finish(Object value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = value;
            this.exception = e;
            this.canceled = cancel;
            toRun = new ArrayList<>(this.pending);
            this.pending.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    private void whenComplete(Executor executor, Runnable action) {
        Runnable posted = () -> executor.execute(action);
        synchronized (this.lock) {
            if (!this.complete) {
                this.pending.add(posted);
                return;
            }
        }
        posted.run();
    }

    /** Calls listener (a ValueWrapper.Listener, CompletionListener or Sink2) with this task once it completes. */
    public final ValueWrapper addOnCompleteListener(Executor executor, Object listener) {
        whenComplete(executor, () -> notifyListener(listener));
        return this;
    }

    public final ValueWrapper addOnCompleteListener(Object listener) {
        return addOnCompleteListener(DIRECT, listener);
    }

    public final ValueWrapper addListener(Object listener) {
        return addOnCompleteListener(DIRECT, listener);
    }

    public final ValueWrapper addListener(Executor executor, Object listener) {
        return addOnCompleteListener(executor, listener);
    }

    private void notifyListener(Object listener) {
        if (listener instanceof Listener) {
            ((Listener) listener).onComplete(this);
        } else if (listener instanceof CompletionListener) {
            ((CompletionListener) listener).onTaskComplete(this);
        } else if (listener instanceof Sink2) {
            ((Sink2) listener).onTaskResult(this);
        } else {
            throw new IllegalArgumentException("Not a task listener: " + listener);
        }
    }

    /** A task completed with what continuation makes of this one (a failure of it fails the new task). */
    public final ValueWrapper continueWith(Executor executor, Object continuation) {
        ValueWrapper next = new ValueWrapper();
        whenComplete(executor, () -> {
            try {
                next.setResult(((Continuation) continuation).then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    public final ValueWrapper transform(Executor executor, Object continuation) {
        return continueWith(executor, continuation);
    }

    public final ValueWrapper continueWithTask(Executor executor, Object continuation) {
        return chain(executor, continuation);
    }

    /** Like continueWith, but continuation returns a task whose outcome the new task takes. */
    public final ValueWrapper chain(Executor executor, Object continuation) {
        ValueWrapper next = new ValueWrapper();
        whenComplete(executor, () -> {
            try {
                ValueWrapper inner = (ValueWrapper) ((Continuation) continuation).then(this);
                if (inner == null) {
                    next.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                inner.addOnCompleteListener(DIRECT, (Listener) done -> {
                    if (done.canceled) {
                        next.trySetCanceled();
                    } else if (done.getException() != null) {
                        next.trySetException(done.getException());
                    } else {
                        next.trySetResult(done.result);
                    }
                });
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
}
