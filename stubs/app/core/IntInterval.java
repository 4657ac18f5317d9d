// Stand-in for a renamed class of the Kotlin stdlib: kotlin.ranges.IntRange (as an IntProgression).
package app.core;

/** The ints from first to last with a step. */
public final class IntInterval {
    public static final IntInterval EMPTY = new IntInterval(1, 0, 1);

    public final int first;
    public final int last;
    public final int step;

    public IntInterval(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    public boolean contains(int value) {
        return step > 0 ? first <= value && value <= last : last <= value && value <= first;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntInterval)) {
            return false;
        }
        IntInterval that = (IntInterval) other;
        return (isEmpty() && that.isEmpty()) || (first == that.first && last == that.last && step == that.step);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * (31 * first + last) + step;
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}
