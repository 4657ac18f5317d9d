// Stand-in for a renamed class of the bundled CameraX: runs queued work one at a time on an executor.
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Queued runnables run in order on executor; enqueue starts the next one when idle. */
public final class ScopedHolder {
    public final Executor executor;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public ScopedHolder(Executor executor) {
        this.executor = executor;
    }

    public void enqueue(Object work) {
        synchronized (queue) {
            queue.add((Runnable) work);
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
            synchronized (queue) {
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
