// Stand-in for a renamed class of the bundled Jetpack Compose UI (pointer input / view configuration settings).
package app.core;

/** Touch slop and timeouts used when turning motion events into pointer input. */
public final class GestureSettings {
    public final float touchSlop;
    public final long longPressTimeoutMs;
    public final long doubleTapTimeoutMs;

    public GestureSettings(float touchSlop, long longPressTimeoutMs, long doubleTapTimeoutMs) {
        this.touchSlop = touchSlop;
        this.longPressTimeoutMs = longPressTimeoutMs;
        this.doubleTapTimeoutMs = doubleTapTimeoutMs;
    }
}
