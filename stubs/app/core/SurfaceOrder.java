// Stand-in for a renamed class of AndroidX CameraX (camera-core): SurfaceSorter (orders session outputs when a device quirk needs preview surfaces first).
package app.core;

public final class SurfaceOrder {
    public final int kind;
    /** Whether outputs are sorted at all (set when the device needs it). */
    public boolean enabled;

    public SurfaceOrder(int kind) {
        this.kind = kind;
    }

    /** Sort rank of an output: preview-like outputs (without a use-case class marker) first. */
    public int priorityOf(OutputEntry entry) {
        return entry.surface instanceof ImageSurface ? 1 : 0;
    }
}
