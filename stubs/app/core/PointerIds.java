// Stand-in for a renamed class of Compose UI: input.pointer.PointerId (a value class around a long).
package app.core;

/** The id of a pointer. */
public final class PointerIds {
    public final long value;

    public PointerIds(long value) {
        this.value = value;
    }

    public static String toString(long value) {
        return "PointerId(value=" + value + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PointerIds && ((PointerIds) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return toString(value);
    }
}
