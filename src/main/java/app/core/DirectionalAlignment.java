/*
 * Turns a packed size into a packed pixel offset using vertical and horizontal bias values,
 * mirroring the horizontal bias for right-to-left layouts. It also supplies value equality, a hash
 * and a readable form.
 */
package app.core;

public final class DirectionalAlignment {
    public final float verticalBias;
    public final float horizontalBias;

    public DirectionalAlignment(float verticalBias, float horizontalBias) {
        this.verticalBias = verticalBias;
        this.horizontalBias = horizontalBias;
    }

    /**
     * size carries the width in its high 32 bits and the height in its low 32 bits. A bias of -1
     * maps to 0, 0 to the centre and 1 to the full extent. For example, a width of 100, a height
     * of 40, horizontalBias 1, verticalBias 0 and Ltr give x = 50 * 2 = 100 and y = 20 * 1 = 20.
     * Under any other direction the horizontal bias becomes -1, so x = 0.
     */
    public final long computeOffset(long size, Direction layoutDirection) {
        ParamChecks.checkParameter(layoutDirection, "layoutDirection");
        float centerY = (((int) (4294967295L & size)) / 2.0f) * 1;
        Direction ltr = Direction.Ltr;
        float bias = this.horizontalBias;
        if (layoutDirection != ltr) {
            bias *= -1;
        }
        float offsetX = (((int) (size >> 32)) / 2.0f) * (bias + 1);
        float offsetY = centerY * (1 + this.verticalBias);
        int x = MathUtils.roundToInt(offsetX);
        int y = MathUtils.roundToInt(offsetY);
        int offsetDefault = PackedOffset.DEFAULT;
        // x in the high 32 bits, y in the low 32 bits
        return (((long) y) & 4294967295L) | (((long) x) << 32);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectionalAlignment)) {
            return false;
        }
        DirectionalAlignment directionalAlignment = (DirectionalAlignment) obj;
        // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f are not
        // equal. This matches the floatToIntBits hash below.
        return Float.valueOf(this.verticalBias).equals(directionalAlignment.verticalBias) && Float.valueOf(this.horizontalBias).equals(directionalAlignment.horizontalBias);
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.horizontalBias) + (Float.floatToIntBits(this.verticalBias) * 31);
    }

    @Override
    public final String toString() {
        return "DirectionalAlignment(verticalBias=" + this.verticalBias + ", horizontalBias=" + this.horizontalBias + ")";
    }
}
