// Stand-in for a renamed class of Guava: com.google.common.util.concurrent.InterruptibleTask.
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

/**
 * A task run at most once. The slot holds null before the run, the running Thread during it, and
 * DONE afterwards; an interrupting thread puts a ThreadInterruptor there while it interrupts.
 */
public abstract class CancellableTask extends AtomicReference implements Runnable {
    public static final MarkerRunnable DONE = new MarkerRunnable();
    public static final MarkerRunnable PARKED = new MarkerRunnable();

    public abstract Object compute() throws Exception;

    public abstract String describe();

    public abstract void setResult(Object result);

    public abstract void setFailure(Throwable failure);

    public abstract boolean isAlreadyDone();

    @Override
    public final void run() {
        Thread current = Thread.currentThread();
        if (!compareAndSet(null, current)) {
            return;
        }
        boolean run = !isAlreadyDone();
        Object result = null;
        Throwable failure = null;
        try {
            if (run) {
                result = compute();
            }
        } catch (Throwable t) {
            failure = t;
        } finally {
            if (!compareAndSet(current, DONE)) {
                waitForInterrupt(current);
            }
            if (run) {
                if (failure == null) {
                    setResult(result);
                } else {
                    setFailure(failure);
                }
            }
        }
    }

    /** Waits until an interrupting thread has finished, then clears the interrupt it caused. */
    private void waitForInterrupt(Thread current) {
        boolean interrupted = false;
        Object state = get();
        while (state != DONE) {
            if (state instanceof ThreadInterruptor && compareAndSet(state, PARKED)) {
                interrupted = Thread.interrupted() || interrupted;
                LockSupport.park(this);
            } else if (state == PARKED) {
                interrupted = Thread.interrupted() || interrupted;
                LockSupport.park(this);
            } else {
                Thread.yield();
            }
            state = get();
        }
        if (interrupted) {
            current.interrupt();
        }
        Thread.interrupted();
    }

    /** Stops the task: it will not start, or its running thread is interrupted when allowed. */
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (compareAndSet(null, DONE)) {
            return true;
        }
        Object state = get();
        if (mayInterruptIfRunning && state instanceof Thread) {
            ThreadInterruptor interruptor = new ThreadInterruptor(this);
            ThreadInterruptor.setOwner(interruptor, Thread.currentThread());
            if (compareAndSet(state, interruptor)) {
                try {
                    ((Thread) state).interrupt();
                } finally {
                    if (getAndSet(DONE) == PARKED) {
                        LockSupport.unpark((Thread) state);
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        Object state = get();
        String status;
        if (state == DONE) {
            status = "running=[DONE]";
        } else if (state instanceof ThreadInterruptor) {
            status = "running=[INTERRUPTED]";
        } else if (state instanceof Thread) {
            status = "running=[RUNNING ON " + ((Thread) state).getName() + "]";
        } else {
            status = "running=[NOT STARTED YET]";
        }
        return status + ", " + describe();
    }
}
