// Stand-in for a renamed class of Guava: ImmutableCollection.Builder.expandedCapacity.
package app.core;

/** Growth of builder arrays. */
public final class CapacityHelper {

    private CapacityHelper() {
    }

    /** At least minCapacity, growing the old capacity by half plus one. */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
