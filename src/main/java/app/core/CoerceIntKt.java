/*
 * Clamps an int into [min, max] without checking the range; for example, 12 in [0, 10] gives 10.
 */
package app.core;

public abstract class CoerceIntKt {
    public static int coerceIn(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }
}
