// Stand-in for a renamed class of Guava: TrustedListenableFutureTask (created for an AsyncCallable).
package app.core;

import java.util.concurrent.RunnableFuture;

/** A future that is also the runnable submitted to an executor; running it runs its task. */
public final class AsyncSubmission extends TaskFuture implements RunnableFuture {
    public volatile CancellableTask task;

    @Override
    public void run() {
        CancellableTask current = this.task;
        if (current != null) {
            current.run();
        }
        this.task = null;
    }

    @Override
    public void afterDone() {
        CancellableTask current = this.task;
        if (wasInterrupted() && current != null) {
            current.cancel(true);
        }
        this.task = null;
    }

    @Override
    public String pendingToString() {
        CancellableTask current = this.task;
        return current != null ? "task=[" + current + "]" : super.pendingToString();
    }
}
