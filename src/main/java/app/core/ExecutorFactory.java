package app.core;

import android.os.Looper;

/**
 * Makes the executors that run work on a looper's thread, and waits for worker threads and
 * locks without giving up on an interrupt.
 */
public final class ExecutorFactory {

    private ExecutorFactory() {
    }

    /** An executor that always posts to the looper, even when called on its thread. */
    public static TaskExecutor forLooper(Looper looper) {
        return new TaskExecutor(looper, false);
    }

    public static TaskExecutor create(Looper looper) {
        return forLooper(looper);
    }

    public static TaskExecutor createExecutor(Looper looper) {
        return forLooper(looper);
    }

    public static TaskExecutor fromLooper(Looper looper) {
        return forLooper(looper);
    }

    /**
     * Waits once on the lock, which the caller holds. An interrupt ends the wait early; the
     * caller's loop checks its condition again. The interrupt status is restored afterwards by
     * the joins below only, so a waiting loop cannot spin.
     */
    public static void waitOn(Object lock) {
        try {
            lock.wait();
        } catch (InterruptedException e) {
            // Waited on again by the caller's loop.
        }
    }

    /** Waits until the thread has ended, going on waiting through interrupts. */
    public static void join(Thread thread) {
        boolean interrupted = false;
        while (true) {
            try {
                thread.join();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static void joinThread(Thread thread) {
        join(thread);
    }

    /** Waits for a thread whose looper was asked to quit. */
    public static void release(Thread thread) {
        join(thread);
    }

    public static void awaitQuit(Thread thread) {
        join(thread);
    }
}
