// Stand-in shared by two renamed classes: Guava's AbstractFuture (AbstractFuture) and androidx.concurrent's
// AbstractResolvableFuture (FutureCore), the same future logic over differently named slots.
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed through set, setException, setFuture or cancel. The subclasses declare the
 * slots under the names their helpers look up and wrap failures in their own type; updates here
 * are made under this object's monitor.
 */
public abstract class MonitorFuture implements SyncResult {
    /** Stored in place of a null result. */
    public static final Object NULL = new Object();

    /** The value slot: null while pending; NULL, the value, a failure or a Cancellation once done. */
    abstract Object outcome();

    abstract void setOutcome(Object outcome);

    abstract PendingTask listenerStack();

    abstract void setListenerStack(PendingTask head);

    abstract void setWaiterStack(WaitNode head);

    /** Wraps a failure cause in the subclass's failure type. */
    abstract Object failure(Throwable cause);

    /** The cause, when the outcome is the subclass's failure type; otherwise null. */
    abstract Throwable failureCause(Object outcome);

    /** The future this one was bound to by setFuture, while that one is pending. */
    private volatile SyncResult pendingSource;

    public boolean set(Object value) {
        return complete(value == null ? NULL : value);
    }

    public boolean setException(Throwable throwable) {
        if (throwable == null) {
            throw new NullPointerException();
        }
        return complete(failure(throwable));
    }

    /** Completes this future with the outcome of the given one once that is done. */
    public boolean setFuture(final SyncResult source) {
        if (source == null) {
            throw new NullPointerException();
        }
        synchronized (this) {
            if (outcome() != null || pendingSource != null) {
                if (isCancelled()) {
                    source.cancel(((Cancellation) outcome()).wasInterrupted);
                }
                return false;
            }
            pendingSource = source;
        }
        source.addListener(new Runnable() {
            @Override
            public void run() {
                completeFrom(source);
            }
        }, DirectRunner.INSTANCE);
        return true;
    }

    private void completeFrom(SyncResult source) {
        if (pendingSource != source) {
            return;
        }
        Object outcome;
        if (source.isCancelled()) {
            outcome = new Cancellation(false, new CancellationException("Future.cancel() was called."));
        } else {
            try {
                Object value = getUninterruptibly(source);
                outcome = value == null ? NULL : value;
            } catch (ExecutionException e) {
                outcome = failure(e.getCause() != null ? e.getCause() : e);
            } catch (CancellationException e) {
                outcome = new Cancellation(false, e);
            } catch (Throwable t) {
                outcome = failure(t);
            }
        }
        complete(outcome);
    }

    private static Object getUninterruptibly(SyncResult source) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return source.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private boolean complete(Object outcome) {
        PendingTask head;
        synchronized (this) {
            if (outcome() != null) {
                return false;
            }
            setOutcome(outcome);
            pendingSource = null;
            head = listenerStack();
            setListenerStack(PendingTask.EMPTY);
            setWaiterStack(WaitNode.EMPTY);
            notifyAll();
        }
        afterDone();
        // Listeners were pushed on a stack; run them in the order they were added.
        PendingTask reversed = null;
        while (head != null && head != PendingTask.EMPTY) {
            PendingTask next = head.next;
            head.next = reversed;
            reversed = head;
            head = next;
        }
        for (PendingTask node = reversed; node != null; node = node.next) {
            execute(node.runnable, node.executor);
        }
        return true;
    }

    private static void execute(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            // A failing executor must not stop the other listeners.
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        if (listener == null || executor == null) {
            throw new NullPointerException();
        }
        synchronized (this) {
            if (outcome() == null) {
                PendingTask node = new PendingTask(listener, executor);
                PendingTask top = listenerStack();
                node.next = top == PendingTask.EMPTY ? null : top;
                setListenerStack(node);
                return;
            }
        }
        execute(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        SyncResult source = pendingSource;
        boolean cancelled = complete(new Cancellation(mayInterruptIfRunning,
                new CancellationException("Future.cancel() was called.")));
        if (cancelled) {
            if (mayInterruptIfRunning) {
                interruptTask();
            }
            if (source != null) {
                source.cancel(mayInterruptIfRunning);
            }
        }
        return cancelled;
    }

    @Override
    public boolean isCancelled() {
        return outcome() instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return outcome() != null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (outcome() == null) {
                wait();
            }
        }
        return report(outcome());
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (outcome() == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase() + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report(outcome());
    }

    private Object report(Object outcome) throws ExecutionException {
        if (outcome instanceof Cancellation) {
            CancellationException e = new CancellationException("Task was cancelled.");
            e.initCause(((Cancellation) outcome).cause);
            throw e;
        }
        Throwable cause = failureCause(outcome);
        if (cause != null) {
            throw new ExecutionException(cause);
        }
        return outcome == NULL ? null : outcome;
    }

    /** The failure this future completed with, or null. */
    public Throwable tryInternalFastPathGetFailure() {
        Object outcome = outcome();
        return failureCause(outcome);
    }

    /** True when the future was cancelled with interruption. */
    public boolean wasInterrupted() {
        Object outcome = outcome();
        return outcome instanceof Cancellation && ((Cancellation) outcome).wasInterrupted;
    }

    /** Called once, right after the future completes. */
    public void afterDone() {
    }

    /** Called when the future is cancelled with interruption. */
    public void interruptTask() {
    }

    /** Describes the pending state for toString, or null. */
    public String pendingToString() {
        SyncResult source = pendingSource;
        return source != null ? "setFuture=[" + source + "]" : null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(super.toString()).append("[status=");
        Object outcome = outcome();
        if (outcome == null) {
            builder.append("PENDING");
            String pending = pendingToString();
            if (pending != null && !pending.isEmpty()) {
                builder.append(", info=[").append(pending).append(']');
            }
        } else if (outcome instanceof Cancellation) {
            builder.append("CANCELLED");
        } else if (failureCause(outcome) != null) {
            builder.append("FAILURE, cause=[").append(failureCause(outcome)).append(']');
        } else {
            builder.append("SUCCESS, result=[").append(outcome == NULL ? null : outcome).append(']');
        }
        return builder.append(']').toString();
    }

    /** Runs listeners on the completing thread. */
    static final class DirectRunner implements Executor {
        static final DirectRunner INSTANCE = new DirectRunner();

        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }
}
