// Stand-in for the part Guava's AbstractTransformFuture.AsyncTransformFuture and AbstractCatchingFuture.AsyncCatchingFuture share.
package app.core;

/**
 * A {@link TransformFuture} whose function (an AsyncTransform) yields a future: the future it
 * computes must not be null, and this future follows it.
 */
public abstract class AsyncFunctionFuture extends TransformFuture {
    protected AsyncFunctionFuture(AsyncTransform function, SyncResult input) {
        super(function, input);
    }

    protected AsyncFunctionFuture(SyncResult input, Class exceptionType, AsyncTransform fallback) {
        super(input, exceptionType, fallback);
    }

    /** The future the AsyncTransform computes from the input's value or failure. */
    protected static SyncResult applyAsync(Object function, Object input) throws Exception {
        SyncResult result = ((AsyncTransform) function).apply(input);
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
