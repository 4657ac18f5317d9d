// Stand-in for a renamed class of Compose UI: input.pointer.PointerInputData (one sample of a pointer).
package app.core;

/** A pointer sample: whether it is down, its position and offset. */
public class PointerInputData {
    public boolean active;
    public boolean pressed;
    public PackedFloats position;
    public PackedFloats offset;
    public PackedFloats floats;
    public long uptimeMillis;
}
