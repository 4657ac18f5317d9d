// Stand-in for an unattributed suspend function whose state machine is ContinuationImpl2.
package app.core;

/** An asynchronous source whose next value is requested through its continuation. */
public abstract class AsyncSource {
    /** Produces (or continues producing) the next value; may return SuspendMarker.COROUTINE_SUSPENDED. */
    public abstract Object next(ContinuationImpl2 continuation);

    public static Object next(AsyncSource source, ContinuationImpl2 continuation) {
        return source.next(continuation);
    }
}
