// Stand-in for a renamed class of kotlinx.coroutines: flow.FlowCollector.
package app.core;

/** Receives the values of a flow; emit may return SuspendMarker.COROUTINE_SUSPENDED. */
public interface ValueCollector {
    Object emit(Object value, Object continuation);
}
