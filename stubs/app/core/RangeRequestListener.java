// Stand-in for a renamed class of CameraX (camera-core): a listener that applies a dynamic-range request.
package app.core;

import java.util.function.BiFunction;

/**
 * Applies a requested range together with its extra values through delegate.
 */
public class RangeRequestListener {
    public final BiFunction delegate;

    public RangeRequestListener(BiFunction delegate) {
        this.delegate = delegate;
    }
}
