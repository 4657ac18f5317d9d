// Stand-in for a renamed class of the bundled Guava: RegularImmutableList, the array-backed immutable list, with
// its shared empty instance.
package app.core;

/** An immutable list over an array; EMPTY holds nothing. */
public final class ArrayImmutableSeq extends ImmutableSeq {
    public static final ArrayImmutableSeq EMPTY = new ArrayImmutableSeq(new Object[0]);

    private final Object[] array;

    public ArrayImmutableSeq(Object[] array) {
        this.array = array;
    }

    public Object get(int index) {
        if (index < 0 || index >= this.array.length) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + this.array.length + ")");
        }
        return this.array[index];
    }

    @Override
    public int size() {
        return this.array.length;
    }

    public boolean contains(Object element) {
        for (Object item : this.array) {
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }
}
