/*
 * Completion whose fallback result comes from applying the stored Function to the Throwable, and
 * whose normal completion stores the value through set.
 */
package app.core;

public final class ExceptionallyCompletion extends CompletableBase {
    public ExceptionallyCompletion(SyncResult syncResult, Class cls, Object obj) {
        super(syncResult, cls, obj);
    }

    @Override
    public final Object exceptionally(Object obj, Throwable th) {
        Function function = (Function) obj;
        return function.apply(th);
    }

    @Override
    public final void complete(Object obj) {
        set(obj);
    }
}
