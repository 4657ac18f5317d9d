// Stand-in for a renamed class of kotlinx.coroutines: flow.internal.UndispatchedContextCollector.
package app.core;

/** Forwards values to the downstream collector, which belongs to the given context. */
public final class ContextBoundCollector implements ValueCollector {
    public final ValueCollector downstream;
    public final ServiceScope emitContext;

    public ContextBoundCollector(ValueCollector downstream, ServiceScope emitContext) {
        this.downstream = downstream;
        this.emitContext = emitContext;
    }

    @Override
    public Object emit(Object value, Object continuation) {
        return downstream.emit(value, continuation);
    }
}
