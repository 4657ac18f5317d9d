// Stand-in for a renamed class of androidx.work: the worker wrapper whose suspend run is resumed by ContinuationWrapper.
package app.core;

/** A unit of work identified by id; its suspend body is re-entered through its continuation. */
public abstract class SessionKey {
    public final Object id;

    public SessionKey(Object id) {
        this.id = id;
    }

    /** Runs (or continues) the work; returns its result or SuspendMarker.COROUTINE_SUSPENDED. */
    public abstract Object run(ContinuationWrapper continuation);

    public static Object resume(SessionKey key, ContinuationWrapper continuation) {
        return key.run(continuation);
    }
}
