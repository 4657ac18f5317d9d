// Stand-in for a renamed static helper of ExoPlayer (Util.binarySearchFloor over a long array).
package app.core;

import java.util.Arrays;

public final class SearchUtil {

    private SearchUtil() {
    }

    /**
     * The index of the last element not greater than value (with inclusive: of the first of equal
     * elements; without it: of the last element strictly smaller), or -1 when there is none.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        return binarySearchFloor(array, value, inclusive, false);
    }

    /** As above; with stayInBounds, -1 becomes 0. */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {
                // walk back over equal elements
            }
            if (inclusive) {
                index++;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }
}
