// Stand-in for a renamed class of kotlinx.coroutines: flow.internal.NopCollector.
package app.core;

/** A collector that ignores every value. */
public final class NoOpCollector implements ValueCollector {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public Object emit(Object value, Object continuation) {
        return SurfaceResult.INSTANCE;
    }
}
