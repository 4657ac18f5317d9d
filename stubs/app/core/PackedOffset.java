// Stand-in for a renamed class of Compose UI: an offset value with a flag telling whether it is fixed (consumed).
package app.core;

/** A packed offset (see PackedFloats) and whether it is fixed. */
public final class PackedOffset {
    public static final int DEFAULT = 0;

    public final long value;
    public final boolean fixed;

    public PackedOffset(long value, boolean fixed) {
        this.value = value;
        this.fixed = fixed;
    }
}
