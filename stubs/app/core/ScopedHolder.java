// Stand-in for a renamed class of the bundled CameraX: runs queued work one at a time on an executor.
package app.core;

import java.util.concurrent.Executor;

/** Queued runnables run in order on executor; enqueue starts the next one when idle (a {@link SerialWorker} queue). */
public final class ScopedHolder {
    public final Executor executor;
    private final SerialWorker queue;

    public ScopedHolder(Executor executor) {
        this.executor = executor;
        this.queue = new SerialWorker(executor);
    }

    public void enqueue(Object work) {
        queue.execute((Runnable) work);
    }
}
