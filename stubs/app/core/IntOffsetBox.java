// Stand-in for a renamed class of Compose UI unit: IntOffset (boxed value class).
package app.core;

/** An integer offset packed in a long (x high, y low 32 bits). */
public final class IntOffsetBox {
    public final long packedValue;

    public IntOffsetBox(long packedValue) {
        this.packedValue = packedValue;
    }

    public int getX() {
        return (int) (packedValue >> 32);
    }

    public int getY() {
        return (int) packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntOffsetBox && ((IntOffsetBox) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return "(" + getX() + ", " + getY() + ")";
    }
}
