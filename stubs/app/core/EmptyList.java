// Stand-in for a renamed class of Guava: RegularImmutableList.EMPTY, the shared empty immutable list.
package app.core;

/** The empty immutable list. */
public final class EmptyList extends ImmutableArrayList {

    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (0)");
    }

    @Override
    public int getSize() {
        return 0;
    }
}
