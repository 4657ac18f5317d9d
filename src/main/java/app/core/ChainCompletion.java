package app.core;

/**
 * Listens to the last future of a chain of sync steps (kind 13) and tells the folder callback
 * how the whole chain ended.
 */
public final class ChainCompletion {
    public final FutureChain chain;
    public final int kind;
    public final FolderLookupCallback callback;

    public ChainCompletion(FutureChain chain, int kind, FolderLookupCallback callback) {
        this.chain = chain;
        this.kind = kind;
        this.callback = callback;
    }

    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    public void onFailure(Throwable th) {
        callback.onFailure(th);
    }
}
