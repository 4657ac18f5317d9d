/*
 * Builds an immutable set on top of the appending ArrayBuilder. While a hash table is present,
 * each insert probes it with open addressing and drops duplicates. The hashes of the kept elements
 * are summed into size2. Once the table is dropped, elements are only appended, and duplicates are
 * removed later by construct in build. build returns the empty set, a single-element result, or a
 * HashedImmutableSet that reuses the table, depending on the size.
 */
package app.core;

import java.util.Objects;

import java.util.Arrays;

public final class ImmutableSetBuilder extends ArrayBuilder {
    public int size2;
    public Object[] table;

    @Override
    public final ArrayBuilder addItem(Object element) {
        insert(element);
        return this;
    }
    public final void insert(Object element) {
        // Throws for a null element.
        element.getClass();
        final Object[] table = this.table;
        if (table != null) {
            int mask = (table.length - 1);
            // Measured against size before this element is added. If the current table is too
            // small for that size, the table is dropped and the element is simply appended.
            int targetSize = ImmutableCollection.chooseTableSize(size);
            if (targetSize <= table.length) {
                // Open addressing: probe until a free slot or an equal element is found.
                int hash = element.hashCode();
                // Linear probing: starts at the smeared hash and steps forward one slot at a time.
                // The length-1 mask wraps the index, which relies on the table length being a
                // power of two.
                for (int index = Hashing.smear(hash);; ++index) {
                    index &= mask;
                    Object candidate = this.table[index];
                    if (candidate == null) {
                        this.table[index] = element;
                        // size2 accumulates the hash of each distinct element that is kept; it is
                        // passed to HashedImmutableSet in build.
                        size2 += hash;
                        append(element);
                        return;
                    }
                    if (candidate.equals(element))
                        break;
                }
                // An equal element was found, so nothing is appended and size does not change.
                return;
            }
        }
        // From here on the table is gone, so later inserts and addAll only append.
        this.table = null;
        append(element);
    }
    public final void addAll(Iterable elements) {
        elements.getClass();
        // Bulk appending is used only when there is no table to keep duplicates out.
        if (table != null) {
            for (final Object element: elements)
                insert(element);
        } else {
            appendAll(elements);
        }
    }
    public final ImmutableCollection build() {
        ImmutableCollection result;
        switch (size) {
            case 0:
                result = HashedImmutableSet.EMPTY;
                break;
            case 1:
                Objects.requireNonNull(elements[0]);
                result = new SingletonImmutableList(elements[0]);
                break;
            default:
                // The table is reused only when its length is exactly the size that
                // chooseTableSize gives for the final count; otherwise construct rebuilds the set.
                if (table != null && ImmutableCollection.chooseTableSize(size) == table.length) {
                    final int size = this.size;
                    final Object[] originalElements = elements;
                    // Trim the element array when it is much larger than the element count.
                    Object[] elementArray = size < ((originalElements.length >> 1) + (originalElements.length >> 2))
                                            ? Arrays.copyOf(originalElements, size) : originalElements;
                    result = new HashedImmutableSet(size2, table.length - 1, size, elementArray, table);
                } else {
                    ImmutableCollection set = ImmutableCollection.construct(size, elements);
                    // construct can remove duplicates, so size is reset to the count of the set it
                    // returned.
                    size = set.size();
                    result = set;
                }
                needsCopy = true;
                // Only multi-element builds clear the table; the empty and single-element cases
                // leave it in place.
                table = null;
        }
        return result;
    }
    public ImmutableSetBuilder(int initialCapacity)
    { super(initialCapacity); }
}
