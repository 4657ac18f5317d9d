// Stand-in for a renamed class of the bundled Firebase Crashlytics (CrashlyticsWorker): runs tasks one after another.
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks on the backing executor strictly in submission order, one at a time. Each
 * submit returns a task that completes with the result (or failure) of the submitted work.
 */
public final class SerialWorker implements Executor {
    public final Executor executor;
    private final Object lock = new Object();
    private final java.util.ArrayDeque<Runnable> queue = new java.util.ArrayDeque<>();
    private boolean running;

    public SerialWorker(Executor executor) {
        this.executor = executor;
    }

    public ValueWrapper submit(Runnable runnable) {
        return submit(() -> {
            runnable.run();
            return null;
        });
    }

    public ValueWrapper submit(Callable callable) {
        ValueWrapper result = new ValueWrapper();
        execute(() -> {
            try {
                result.setResult(callable.call());
            } catch (Exception e) {
                result.setException(e);
            }
        });
        return result;
    }

    @Override
    public void execute(Runnable runnable) {
        synchronized (lock) {
            queue.add(runnable);
            if (running) {
                return;
            }
            running = true;
        }
        executor.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (lock) {
                next = queue.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            next.run();
        }
    }
}
