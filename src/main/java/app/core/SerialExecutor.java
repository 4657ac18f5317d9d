/*
 * Executor over one ThreadPoolExecutor that starts with a single thread and an unbounded queue, so
 * tasks run one at a time in submission order until updatePoolSize widens it. The lock guards the
 * executor field. execute submits under it, and updatePoolSize swaps a shut-down pool for a fresh
 * one-thread pool before resizing.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SerialExecutor implements Executor {
    public static final PoolThreadFactory THREAD_FACTORY = new PoolThreadFactory(0);
    public ThreadPoolExecutor executor;
    public final Object lock = new Object();

    public SerialExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), THREAD_FACTORY);
        executor.setRejectedExecutionHandler(new RejectedTaskHandler());
        this.executor = executor;
    }

    public final void updatePoolSize(CameraInfoHolder deviceConfiguration) {
        ThreadPoolExecutor threadPoolExecutor;
        synchronized (lock) {
            if (executor.isShutdown()) {
                ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), THREAD_FACTORY);
                executor.setRejectedExecutionHandler(new RejectedTaskHandler());
                this.executor = executor;
            }
            // The pool is captured under the lock, and the resize below works on that captured
            // pool outside the lock.
            threadPoolExecutor = this.executor;
        }
        // Duplicate entries count once: entries a, b, a give size 2 and so two threads. An empty
        // list gives 0, which Math.max raises to 1.
        int size = new LinkedHashSet(deviceConfiguration.entries).size();
        // With an unbounded queue, extra threads start only up to the core size, so core sets the
        // concurrency. Maximum is set first when growing and core first when shrinking, so core
        // never goes above maximum.
        if (Math.max(1, size) < threadPoolExecutor.getCorePoolSize()) {
            threadPoolExecutor.setCorePoolSize(Math.max(1, size));
            threadPoolExecutor.setMaximumPoolSize(Math.max(1, size));
        } else {
            threadPoolExecutor.setMaximumPoolSize(Math.max(1, size));
            threadPoolExecutor.setCorePoolSize(Math.max(1, size));
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (lock) {
            executor.execute(runnable);
        }
    }
}
