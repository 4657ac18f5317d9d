// Stand-in for a renamed class of Guava: Futures.CallbackListener (tells a callback how a finished future ended).
package app.core;

/**
 * Run once future is done: completion gets the value, or the failure (the cause of an
 * ExecutionException; a cancellation as it is). The work is FutureCallbackRunner's.
 */
public final class CompletionRunnable extends FutureCallbackRunner {
    public final ChainCompletion completion;

    public CompletionRunnable(SyncResult future, int kind, final ChainCompletion completion) {
        super(future, kind, new CallbackListener() {
            @Override
            public void onSuccess(Object result) {
                completion.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable error) {
                completion.onFailure(error);
            }
        });
        this.completion = completion;
    }
}
