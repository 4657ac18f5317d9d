// Stand-in for an R8-merged Runnable (kotlinx.coroutines LimitedDispatcher.Worker, the ListenableFuture.await
// listener and Guava's Futures.CallbackListener); kind selects which.
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Kind 6: a worker of a BoundedWorkerExecutor, running queued tasks until the queue is empty.
 * Kind 9: resumes a ResumeTask with the outcome of a done future.
 * Kind 0: passes the outcome of a done future to a {@link Callback}.
 */
public final class WorkerRunnable implements Runnable {
    /** Receives the outcome of a future (kind 0). */
    public interface Callback {
        void onSuccess(Object value);

        void onFailure(Throwable failure);
    }

    public final int kind;
    public final Object owner;
    public final Object target;
    public Runnable currentTask;

    public WorkerRunnable(int kind, Object owner, Runnable task, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.target = null;
        this.currentTask = task;
    }

    public WorkerRunnable(Object future, int kind, Object target) {
        this.kind = kind;
        this.owner = future;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                runWorker();
                return;
            case 9:
                resumeFromFuture();
                return;
            default:
                deliverToCallback();
        }
    }

    private void runWorker() {
        BoundedWorkerExecutor executor = (BoundedWorkerExecutor) owner;
        int fairness = 0;
        while (true) {
            try {
                currentTask.run();
            } catch (Throwable t) {
                Thread thread = Thread.currentThread();
                if (thread.getUncaughtExceptionHandler() != null) {
                    thread.getUncaughtExceptionHandler().uncaughtException(thread, t);
                }
            }
            Runnable next = executor.pollNextTask();
            if (next == null) {
                return;
            }
            currentTask = next;
            fairness++;
            if (fairness >= 16 && executor.delegate.isDispatchNeeded(executor)) {
                executor.delegate.dispatch(executor, this);
                return;
            }
        }
    }

    private static Object getUninterruptibly(Future future) throws ExecutionException {
        return FutureGetter.get(future);
    }

    private void resumeFromFuture() {
        Future future = (Future) owner;
        ResumeTask task = (ResumeTask) target;
        if (future.isCancelled()) {
            task.cancel(null);
            return;
        }
        Object result;
        try {
            result = getUninterruptibly(future);
        } catch (ExecutionException e) {
            result = e.getCause() != null ? e.getCause() : e;
        } catch (RuntimeException e) {
            result = e;
        }
        task.resumeWith(result);
    }

    private void deliverToCallback() {
        if (!(target instanceof Callback)) {
            return;
        }
        Callback callback = (Callback) target;
        Object value;
        try {
            value = getUninterruptibly((Future) owner);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause() != null ? e.getCause() : e);
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
