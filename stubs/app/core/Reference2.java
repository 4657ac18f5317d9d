// Stand-in for a renamed class of AndroidX concurrent-futures: CallbackToFutureAdapter.SafeFuture's inner AbstractResolvableFuture.
package app.core;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed once through set, setException or cancel. value is null while pending,
 * then the result (NULL for null), a Failure, or a Cancellation. get rethrows an
 * ExecutionException without declaring it, as the future it stands for does.
 */
public class Reference2 {
    /** Stored in place of a null result. */
    public static final Object NULL = new Object();

    /** The failure a future completed with. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public final WeakFuture owner;
    public volatile Object value;
    private final ArrayList<Object[]> listeners = new ArrayList<>();

    public Reference2(WeakFuture owner) {
        this.owner = owner;
    }

    public boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable throwable) {
        return complete(new Failure(throwable));
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new Cancellation(mayInterruptIfRunning, new CancellationException("Future.cancel() was called.")));
    }

    /** Stores the outcome if none is set yet and runs the listeners; returns whether it stored it. */
    public boolean complete(Object outcome) {
        ArrayList<Object[]> toRun;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = outcome;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] entry : toRun) {
            runListener((Runnable) entry[0], (Executor) entry[1]);
        }
        return true;
    }

    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == null) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        runListener(listener, executor);
    }

    private static void runListener(Runnable listener, Executor executor) {
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            // a failing executor must not stop the other listeners
        }
    }

    public boolean isDone() {
        return value != null;
    }

    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    public Object get() throws InterruptedException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return result();
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long remainingMs = (deadline - System.nanoTime()) / 1000000L;
                if (remainingMs <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit);
                }
                wait(remainingMs);
            }
        }
        return result();
    }

    private Object result() {
        Object outcome = value;
        if (outcome instanceof Cancellation) {
            CancellationException e = new CancellationException("Task was cancelled.");
            e.initCause(((Cancellation) outcome).cause);
            throw e;
        }
        if (outcome instanceof Failure) {
            Reference2.<RuntimeException>raise(new ExecutionException(((Failure) outcome).exception));
        }
        return outcome == NULL ? null : outcome;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void raise(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public String toString() {
        Object outcome = value;
        String state = outcome == null ? "PENDING" : outcome instanceof Cancellation ? "CANCELLED"
                : outcome instanceof Failure ? "FAILURE, cause=[" + ((Failure) outcome).exception + "]" : "SUCCESS, result=[" + outcome + "]";
        return super.toString() + "[status=" + state + "]";
    }
}
