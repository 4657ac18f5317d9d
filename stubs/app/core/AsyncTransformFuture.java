// Stand-in for a renamed class of Guava: AbstractTransformFuture.AsyncTransformFuture.
package app.core;

/** Transforms the input's value into another future through an AsyncTransform and follows it. */
public final class AsyncTransformFuture extends TransformFuture {
    public AsyncTransformFuture(AsyncTransform function, SyncResult input) {
        super(function, input);
    }

    @Override
    public Object transformValue(Object function, Object value) throws Exception {
        SyncResult result = ((AsyncTransform) function).apply(value);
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
