// Stand-in for a renamed class of the Kotlin stdlib: kotlin.ranges.IntRange.
package app.core;

/** The ints from first to last, both included. */
public class IntBounds {
    public final int first;
    public final int last;

    public IntBounds(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public boolean contains(int value) {
        return first <= value && value <= last;
    }

    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntBounds)) {
            return false;
        }
        IntBounds that = (IntBounds) other;
        return (isEmpty() && that.isEmpty()) || (first == that.first && last == that.last);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * first + last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
