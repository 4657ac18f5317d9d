// Stand-in for a renamed class of Guava: Futures.CallbackListener (tells a callback how a finished future ended).
package app.core;

import java.util.concurrent.ExecutionException;

/**
 * Run once future is done: completion gets the value, or the failure (the cause of an
 * ExecutionException; a cancellation as it is).
 */
public final class CompletionRunnable implements Runnable {
    public final SyncResult future;
    public final int kind;
    public final ChainCompletion completion;

    public CompletionRunnable(SyncResult future, int kind, ChainCompletion completion) {
        this.future = future;
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    public void run() {
        Object value;
        try {
            boolean interrupted = false;
            while (true) {
                try {
                    value = this.future.get();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        } catch (ExecutionException e) {
            this.completion.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            this.completion.onFailure(e);
            return;
        }
        this.completion.onSuccess(value);
    }
}
