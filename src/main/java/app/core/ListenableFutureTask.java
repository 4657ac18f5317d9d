/*
 * A runnable future that runs a Callable through a FutureTaskSync and drops that helper once it is
 * no longer needed. run executes the sync object on the calling thread. afterDone, the completion
 * hook, interrupts the running thread if the future was cancelled with interruption. The sync
 * object's atomic slot holds either the running thread or a marker. The interrupt handshake swaps
 * that slot to DONE and unparks a runner that parked in the meantime.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class ListenableFutureTask extends FutureBase implements RunnableFuture {
    /**
     * Volatile so that a thread cancelling the future sees the null written after run or
     * afterDone; once this is null, pendingToString falls back to the base text and no
     * interruption is attempted.
     */
    public volatile FutureTaskSync task;

    public ListenableFutureTask(Callable callable) {
        this.task = new FutureTaskSync(this, callable);
    }

    @Override
    public final String pendingToString() {
        FutureTaskSync task = this.task;
        return task != null ? DialogUtils.join("task=[", task.toString(), "]") : super.pendingToString();
    }

    @Override
    public final void afterDone() {
        Object value = this.value;
        // On cancellation with interruption, interrupt the thread that is running the task.
        if (value instanceof Cancellation && ((Cancellation)value).wasInterrupted) {
            FutureTaskSync task = this.task;
            if (task != null) {
                MarkerRunnable parked = FutureTaskSync.PARKED;
                MarkerRunnable done = FutureTaskSync.DONE;
                // Only a Thread in the slot means the task is mid-run; a marker means it has not
                // started or has already finished, so nothing is interrupted.
                Runnable current = (Runnable)task.get();
                if (current instanceof Thread) {
                    ThreadInterruptor interruptor = new ThreadInterruptor(task);
                    ThreadInterruptor.setOwner(interruptor, Thread.currentThread());
                    // The swap claims the slot so that only one thread delivers the interrupt; if
                    // the runner changed the slot first, the interrupt is skipped.
                    if (task.compareAndSet(current, interruptor)) {
                        Thread thread;
                        try {
                            thread = (Thread)current;
                            thread.interrupt();
                        } catch (Throwable e) {
                            // Even when interrupt throws, the slot is set to DONE and a parked
                            // runner is woken before the exception is rethrown, so the runner is
                            // not left blocked.
                            Runnable previous = (Runnable)task.getAndSet(done);
                            if (previous == parked) {
                                LockSupport.unpark((Thread)current);
                            }

                            throw e;
                        }

                        Runnable previous = (Runnable)task.getAndSet(done);
                        if (previous == parked) {
                            LockSupport.unpark(thread);
                        }
                    }
                }
            }
        }

        this.task = null;
    }

    public final void run() {
        FutureTaskSync task = this.task;
        if (task != null) {
            task.run();
        }

        this.task = null;
    }
}
