// Stand-in for a renamed class of Guava: AbstractCatchingFuture.CatchingFuture.
package app.core;

/** Replaces a failure of the input by the value a Function2 computes from it. */
public final class CatchingFuture extends CompletableBase {
    public CatchingFuture(SyncResult input, Class exceptionType, Function2 fallback) {
        super(input, exceptionType, fallback);
    }

    @Override
    public Object exceptionally(Object fallback, Throwable failure) {
        return ((Function2) fallback).apply(failure);
    }

    @Override
    public void complete(Object value) {
        set(value);
    }
}
