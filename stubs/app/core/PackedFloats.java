// Stand-in for a renamed class of Compose UI: geometry.Offset (two floats packed in a long), as a value and as static helpers.
package app.core;

/** Two floats, x in the high and y in the low 32 bits of a long. */
public final class PackedFloats {
    public static final long ZERO = pack(0f, 0f);
    public static final long zero = ZERO;
    /** Offset.Unspecified: both halves NaN. */
    public static final long UNSPECIFIED = pack(Float.NaN, Float.NaN);
    public static final long EMPTY = ZERO;
    public static final int stableFlag = 0;

    public final long packedValue;
    public final long value;
    public final long packed;

    public PackedFloats(long packedValue) {
        this.packedValue = packedValue;
        this.value = packedValue;
        this.packed = packedValue;
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    public static float x(long packed) {
        return getX(packed);
    }

    public static float y(long packed) {
        return getY(packed);
    }

    /** The component-wise sum. */
    public static long plus(long a, long b) {
        return pack(getX(a) + getX(b), getY(a) + getY(b));
    }

    /** Same as plus. */
    public static long combine(long a, long b) {
        return plus(a, b);
    }

    @Override
    public String toString() {
        return "Offset(" + getX(packedValue) + ", " + getY(packedValue) + ")";
    }
}
