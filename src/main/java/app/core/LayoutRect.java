/*
 * Immutable float rectangle given by its left, top, right and bottom edges. It tests and offsets
 * points that come packed into a single long and are read back with PackedFloats. Equality
 * compares each edge as a boxed Float.
 */
package app.core;

public final class LayoutRect {
    public static final LayoutRect ZERO = new LayoutRect(0.0f, 0.0f, 0.0f, 0.0f);
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    /**
     * Arguments come in left, top, right, bottom order, the same order toString prints them in.
     */
    public LayoutRect(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    public final boolean contains(long j) {
        // The left and top edges count as inside and the right and bottom edges do not, so for
        // rect (0, 0, 10, 10) the point (10, 5) is outside and (0, 5) is inside.
        return PackedFloats.getX(j) >= this.left && PackedFloats.getX(j) < this.right && PackedFloats.getY(j) >= this.top && PackedFloats.getY(j) < this.bottom;
    }

    public final LayoutRect translate(long j) {
        // Returns a new rect moved by the point's x and y; the receiver is left unchanged.
        return new LayoutRect(this.left + PackedFloats.getX(j), this.top + PackedFloats.getY(j), this.right + PackedFloats.getX(j), this.bottom + PackedFloats.getY(j));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutRect)) {
            return false;
        }
        LayoutRect layoutRect = (LayoutRect) obj;
        // Float.equals compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f,
        // unlike ==.
        return Float.valueOf(this.left).equals(Float.valueOf(layoutRect.left)) && Float.valueOf(this.top).equals(Float.valueOf(layoutRect.top)) && Float.valueOf(this.right).equals(Float.valueOf(layoutRect.right)) && Float.valueOf(this.bottom).equals(Float.valueOf(layoutRect.bottom));
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.bottom) + StringUtil.hashWithFloat(StringUtil.hashWithFloat(Float.floatToIntBits(this.left) * 31, this.top, 31), this.right, 31);
    }

    public final String toString() {
        return "Rect.fromLTRB(" + FloatFormat.format(this.left) + ", " + FloatFormat.format(this.top) + ", " + FloatFormat.format(this.right) + ", " + FloatFormat.format(this.bottom) + ")";
    }
}
