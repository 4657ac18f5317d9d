// Stand-in for a renamed class of kotlinx.coroutines: flow.Flow.
package app.core;

/** A cold stream of values delivered to a collector. */
public interface FlowSource {
    Object collect(ValueCollector collector, SuspendContinuation continuation);
}
