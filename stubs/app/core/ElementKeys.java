// Stand-in for a renamed holder of coroutine context keys of the bundled Compose runtime.
package app.core;

public final class ElementKeys {
    /** The key of the frame clock element that DispatchElement stands for. */
    public static final ElementKey RESULT_CALLBACK = new ElementKey("MonotonicFrameClock");

    private ElementKeys() {
    }
}
