// Stand-in for a renamed class of the bundled CameraX: applies a dynamic range request through a delegate.
package app.core;

import java.util.Map;
import java.util.function.BiFunction;

/** delegate applies a range with its options; its return value is not used. */
public final class RangeRequestHandler {
    public final BiFunction<Object, Map, Object> delegate;

    public RangeRequestHandler(BiFunction<Object, Map, Object> delegate) {
        this.delegate = delegate;
    }
}
