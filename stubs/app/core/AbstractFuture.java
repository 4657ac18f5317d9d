// Stand-in for a renamed class of Guava: com.google.common.util.concurrent.AbstractFuture.
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed through set, setException, setFuture or cancel. The slots keep the names the
 * Unsafe-based AtomicHelper looks up: {@code p} the value, {@code q} the listener stack, {@code X}
 * the waiter stack. Updates here are made under this object's monitor.
 */
public abstract class AbstractFuture implements SyncResult {
    /** Stored in place of a null result. */
    public static final Object NULL = new Object();

    /** null while pending; NULL, the value, a FailedFuture or a Cancellation once done. */
    public volatile Object p;
    public volatile PendingTask q;
    public volatile WaitNode X;

    /** The future this one was bound to by setFuture, while that one is pending. */
    private volatile SyncResult pendingSource;

    public boolean set(Object value) {
        return complete(value == null ? NULL : value);
    }

    public boolean setException(Throwable throwable) {
        if (throwable == null) {
            throw new NullPointerException();
        }
        return complete(new FailedFuture(throwable));
    }

    /** Completes this future with the outcome of the given one once that is done. */
    public boolean setFuture(final SyncResult source) {
        if (source == null) {
            throw new NullPointerException();
        }
        synchronized (this) {
            if (p != null || pendingSource != null) {
                if (isCancelled()) {
                    source.cancel(((Cancellation) p).wasInterrupted);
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
                outcome = new FailedFuture(e.getCause() != null ? e.getCause() : e);
            } catch (CancellationException e) {
                outcome = new Cancellation(false, e);
            } catch (Throwable t) {
                outcome = new FailedFuture(t);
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
            if (p != null) {
                return false;
            }
            p = outcome;
            pendingSource = null;
            head = q;
            q = PendingTask.EMPTY;
            X = WaitNode.EMPTY;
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
            if (p == null) {
                PendingTask node = new PendingTask(listener, executor);
                node.next = q == PendingTask.EMPTY ? null : q;
                q = node;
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
        return p instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return p != null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (p == null) {
                wait();
            }
        }
        return report(p);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (p == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase() + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report(p);
    }

    private static Object report(Object outcome) throws ExecutionException {
        if (outcome instanceof Cancellation) {
            CancellationException e = new CancellationException("Task was cancelled.");
            e.initCause(((Cancellation) outcome).cause);
            throw e;
        }
        if (outcome instanceof FailedFuture) {
            throw new ExecutionException(((FailedFuture) outcome).cause);
        }
        return outcome == NULL ? null : outcome;
    }

    /** The failure this future completed with, or null. */
    public Throwable tryInternalFastPathGetFailure() {
        Object outcome = p;
        return outcome instanceof FailedFuture ? ((FailedFuture) outcome).cause : null;
    }

    /** True when the future was cancelled with interruption. */
    public boolean wasInterrupted() {
        Object outcome = p;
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
        Object outcome = p;
        if (outcome == null) {
            builder.append("PENDING");
            String pending = pendingToString();
            if (pending != null && !pending.isEmpty()) {
                builder.append(", info=[").append(pending).append(']');
            }
        } else if (outcome instanceof Cancellation) {
            builder.append("CANCELLED");
        } else if (outcome instanceof FailedFuture) {
            builder.append("FAILURE, cause=[").append(((FailedFuture) outcome).cause).append(']');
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
