// Stand-in for a renamed class of Guava: AbstractCatchingFuture.AsyncCatchingFuture.
package app.core;

/** Replaces a failure of the input by the future an AsyncTransform computes from it. */
public final class AsyncCatchingFuture extends TransformFuture {
    public AsyncCatchingFuture(SyncResult input, Class exceptionType, AsyncTransform fallback) {
        super(input, exceptionType, fallback);
    }

    @Override
    public Object applyFunction(Object function, Throwable error) throws Exception {
        SyncResult result = ((AsyncTransform) function).apply(error);
        if (result == null) {
            throw new NullPointerException("AsyncFunction.apply returned null instead of a Future. "
                    + "Did you mean to return immediateFuture(null)? " + function);
        }
        return result;
    }

    @Override
    public void setFuture(Object result) {
        setResult((SyncResult) result);
    }
}
