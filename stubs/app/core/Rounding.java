// Stand-in for a renamed static helper of the Kotlin stdlib: MathKt.roundToInt(Float).
package app.core;

/** Rounds floats to ints. */
public final class Rounding {

    private Rounding() {
    }

    /** The nearest int (halves round up); NaN is rejected. */
    public static int round(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
