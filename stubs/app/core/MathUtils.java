// Stand-in for a renamed R8-merged static helper: kotlin.math roundToInt and Guava's Ints.saturatedCast.
package app.core;

public final class MathUtils {

    private MathUtils() {
    }

    /** Rounds half up to the nearest int; NaN cannot be rounded. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** The long clamped to the int range. */
    public static int saturatedCast(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
