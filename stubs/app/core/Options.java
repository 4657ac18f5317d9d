// Stand-in for a renamed class of Play services tasks (play-services-tasks): Tasks, the static factory and
// await helpers for ValueWrapper tasks.
package app.core;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Options {

    private Options() {
    }

    /** A task completed with the value. */
    public static ValueWrapper forResult(Object value) {
        ValueWrapper task = new ValueWrapper();
        task.setResult(value);
        return task;
    }

    public static ValueWrapper immediate(Object value) {
        return forResult(value);
    }

    /** A task failed with the exception. */
    public static ValueWrapper forException(Exception e) {
        ValueWrapper task = new ValueWrapper();
        task.setException(e);
        return task;
    }

    /** A task completed with what callable returns, run on executor. */
    public static ValueWrapper call(Executor executor, Callable callable) {
        if (executor == null || callable == null) {
            throw new NullPointerException("Executor and Callable must not be null");
        }
        ValueWrapper task = new ValueWrapper();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            } catch (Throwable t) {
                task.setException(new RuntimeException(t));
            }
        });
        return task;
    }

    /**
     * Blocks until the task completes and returns its result. Must not be called on the main thread.
     *
     * @throws ExecutionException when the task failed
     * @throws CancellationException when the task was canceled
     */
    public static Object await(ValueWrapper task) throws ExecutionException, InterruptedException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        if (task == null) {
            throw new NullPointerException("Task must not be null");
        }
        if (!task.isComplete()) {
            CountDownLatch latch = new CountDownLatch(1);
            task.addOnCompleteListener(Runnable::run, (ValueWrapper.Listener) done -> latch.countDown());
            latch.await();
        }
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }
}
