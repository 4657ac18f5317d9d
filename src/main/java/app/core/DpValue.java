/*
 * Holds a float size in dp whose ordering, equality and hashing all follow Float semantics,
 * printing as for example "12.5.dp".
 */
package app.core;

public final class DpValue implements Comparable {
    public final float value;

    public DpValue(float v) {
        this.value = v;
    }

    public final int compareTo(Object o) {
        float dp1 = ((DpValue) o).value;
        // Float.compare orders -0.0 below 0.0 and NaN above every other value.
        return Float.compare(value, dp1);
    }

    public final boolean equals(Object other) {
        if (other instanceof DpValue) {
            float f1 = ((DpValue) other).value;
            // Float.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ,
            // matching hashCode.
            if (Float.valueOf(this.value).equals(f1)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        float f = value;
        int i = Float.floatToIntBits(f);
        return i;
    }

    public final String toString() {
        return value + ".dp";
    }
}
