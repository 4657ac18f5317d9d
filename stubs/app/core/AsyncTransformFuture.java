// Stand-in for a renamed class of Guava: AbstractTransformFuture.AsyncTransformFuture.
package app.core;

/** Transforms the input's value into another future through an AsyncTransform and follows it. */
public final class AsyncTransformFuture extends AsyncFunctionFuture {
    public AsyncTransformFuture(AsyncTransform function, SyncResult input) {
        super(function, input);
    }

    @Override
    public Object transformValue(Object function, Object value) throws Exception {
        return applyAsync(function, value);
    }
}
