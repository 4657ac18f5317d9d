// Stand-in for a renamed holder of the ads SDK (play-services-ads): its shared background and callback executors.
package app.core;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.List;

public final class AdExecutors {

    /** An AdExecutor over a plain executor service. */
    private static final class Delegating extends AbstractExecutorService implements AdExecutor {
        private final ExecutorService delegate;

        Delegating(ExecutorService delegate) {
            this.delegate = delegate;
        }

        @Override
        public void execute(Runnable command) {
            this.delegate.execute(command);
        }

        @Override
        public void shutdown() {
            this.delegate.shutdown();
        }

        @Override
        public List<Runnable> shutdownNow() {
            return this.delegate.shutdownNow();
        }

        @Override
        public boolean isShutdown() {
            return this.delegate.isShutdown();
        }

        @Override
        public boolean isTerminated() {
            return this.delegate.isTerminated();
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
            return this.delegate.awaitTermination(timeout, unit);
        }
    }

    /** Background work of ad loading: a small pool whose idle threads end after 10 seconds. */
    public static final AdExecutor BACKGROUND = new Delegating(newPool(2));
    /** Callbacks of finished futures, one at a time in submission order. */
    public static final AdExecutor CALLBACKS = new Delegating(newPool(1));

    private AdExecutors() {
    }

    private static ExecutorService newPool(int threads) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 10L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), Executors.defaultThreadFactory());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
