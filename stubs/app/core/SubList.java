// Stand-in for a renamed class of Guava: ImmutableList.SubList.
package app.core;

/** A view of {@code length} elements of a parent list, starting at {@code offset}. */
public final class SubList extends ImmutableArrayList {
    public final ImmutableArrayList parent;
    public final int offset;
    public final int length;

    public SubList(ImmutableArrayList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + length + ")");
        }
        return parent.get(index + offset);
    }

    @Override
    public int getSize() {
        return length;
    }
}
