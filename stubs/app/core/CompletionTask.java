// Stand-in for R8-merged runnables of the ads SDK (play-services-ads); kind 9 completes a started task's future.
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Kind 9: run when the inputs of a pipeline task are done; completes the task's {@link TrackedFuture}
 * with the outcome of the task's result future (the holder's {@code extra}).
 */
public final class CompletionTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final TrackedFuture future;

    public CompletionTask(Object owner, int kind, TrackedFuture future) {
        this.owner = owner;
        this.kind = kind;
        this.future = future;
    }

    @Override
    public void run() {
        Future result = (Future) ((TaggedHolder2) this.owner).extra;
        if (result == null) {
            return;
        }
        if (!result.isDone()) {
            // Completed once the result itself is done.
            ((PendingResult) result).addListener(this, AdExecutors.CALLBACKS);
            return;
        }
        try {
            this.future.complete(result.get());
        } catch (ExecutionException e) {
            this.future.completeExceptionally(e.getCause() != null ? e.getCause() : e);
        } catch (InterruptedException | RuntimeException e) {
            this.future.completeExceptionally(e);
        }
    }
}
