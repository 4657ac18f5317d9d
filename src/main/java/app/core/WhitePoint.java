/*
 * Holds a chromaticity pair x, y with value equality and converts it to tristimulus values.
 */
package app.core;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    public final float[] toXyz() {
        float f = this.x;
        float f2 = this.y;
        // Normalizes Y to 1: X = x / y and Z = (1 - x - y) / y, e.g. (0.25, 0.5) gives [0.5, 1,
        // 0.5]; a y of 0 yields infinite or NaN entries.
        return new float[]{f / f2, 1.0f, ((1.0f - f) - f2) / f2};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhitePoint)) {
            return false;
        }
        WhitePoint whitePoint = (WhitePoint) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching the
        // floatToIntBits hash.
        if (Float.compare(this.x, whitePoint.x) == 0) {
            return Float.compare(this.y, whitePoint.y) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "WhitePoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
