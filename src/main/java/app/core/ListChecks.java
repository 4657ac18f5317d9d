/*
 * Index validators that throw with messages naming the offending values; an element index must lie
 * in 0..size-1, and a range needs 0 <= fromIndex <= toIndex <= size.
 */
package app.core;

public abstract class ListChecks {
    public static final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(DialogUtils2.labeled(index, size, "index: ", ", size: "));
        }
    }

    public static final void checkRangeBounds(int fromIndex, int toIndex, int size) {
        // Bounds are checked before order, so fromIndex -1 with toIndex -2 throws
        // IndexOutOfBoundsException rather than IllegalArgumentException.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(DialogUtils2.labeledBuilder("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString());
        } else if (fromIndex > toIndex) {
            throw new IllegalArgumentException(DialogUtils2.labeled(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }
}
