// Stand-in for a renamed class of Guava: MathPreconditions.
package app.core;

/** Preconditions of the math helpers. */
public final class MathChecks {

    private MathChecks() {
    }

    /** Throws when rounding mode UNNECESSARY met a result that needs rounding. */
    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static long checkNonNegative(long value, String role) {
        if (value < 0) {
            throw new IllegalArgumentException(role + " (" + value + ") must be >= 0");
        }
        return value;
    }
}
