// Stand-in for a renamed class of Guava: AbstractCatchingFuture.AsyncCatchingFuture.
package app.core;

/** Replaces a failure of the input by the future an AsyncTransform computes from it. */
public final class AsyncCatchingFuture extends AsyncFunctionFuture {
    public AsyncCatchingFuture(SyncResult input, Class exceptionType, AsyncTransform fallback) {
        super(input, exceptionType, fallback);
    }

    @Override
    public Object applyFunction(Object function, Throwable error) throws Exception {
        return applyAsync(function, error);
    }
}
