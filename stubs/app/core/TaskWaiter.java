// Stand-in for a renamed class of Firebase Crashlytics: Utils.awaitEvenIfOnMainThread.
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Waits for a task, also on the main thread, for a bounded time. */
public final class TaskWaiter {

    private static final long TIMEOUT_SECONDS = 4L;

    private TaskWaiter() {
    }

    /** The task's result; throws when it failed, was cancelled or did not complete in time. */
    public static Object await(ValueWrapper task) throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        task.addOnCompleteListener((ValueWrapper.Listener) done -> latch.countDown());
        latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        }
        throw new TimeoutException();
    }
}
