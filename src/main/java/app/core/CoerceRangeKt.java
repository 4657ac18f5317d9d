/*
 * Clamps double, float, int and long values into an inclusive range, throwing when the minimum
 * exceeds the maximum. It also builds int ranges: a stepped copy of an interval, and an inclusive
 * interval from a half-open start and end.
 */
package app.core;

public abstract class CoerceRangeKt {
    public static double coerceIn(double value, double min, double max) {
        // The range is checked before the value, so min 5 and max 3 throw for any value, even one
        // equal to a bound.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        } else if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    public static float coerceIn(float value, float min, float max) {
        // Same order of checks as the double version, with the same NaN pass-through.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        } else if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        } else if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    public static long coerceIn(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        } else if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    public static SteppedIntRange toIntProgression(IntInterval interval) {
        // Only the parameter is null-checked; the copy takes first, last and step unchanged.
        NullChecks.checkParameter(interval, "<this>");
        // Keeps the bounds and interval.step.
        return new SteppedIntRange(interval.first, interval.last, interval.step);
    }

    /**
     * Turns [start, endExclusive) into an inclusive interval with step 1; for example, (2, 5)
     * gives 2..4.
     */
    public static IntInterval intRangeUntil(int start, int endExclusive) {
        // endExclusive - 1 would wrap around at Integer.MIN_VALUE, so that case returns the shared
        // EMPTY interval instead.
        if (endExclusive > Integer.MIN_VALUE) {
            return new IntInterval(start, endExclusive - 1, 1);
        }
        IntInterval empty = IntInterval.EMPTY;
        return IntInterval.EMPTY;
    }
}
