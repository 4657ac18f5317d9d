/*
 * Exposes the keys of a MapBuilder as a set. Size, membership, iteration, adds and removes all go
 * straight to the backing builder, so the set and the builder share one key store. remove and the
 * bulk changes call backing.checkIsMutable() first. EMPTY wraps MapBuilder.EMPTY.
 */
package app.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyLinkedSet extends AbstractMutableSet implements Serializable {
    public final MapBuilder backing;
    public static final ReadOnlyLinkedSet EMPTY = new ReadOnlyLinkedSet(MapBuilder.EMPTY);

    public ReadOnlyLinkedSet(MapBuilder backing) {
        super();
        this.backing = backing;
    }

    public ReadOnlyLinkedSet() {
        this(new MapBuilder());
    }

    @Override
    public int getSize() {
        return backing.count;
    }

    @Override
    public boolean add(Object element) {
        // Reports a change when addKey returns a non-negative value.
        return backing.addKey(element) >= 0;
    }

    @Override
    public boolean addAll(Collection elements) {
        // The mutability check runs once, before delegating to the inherited addAll.
        backing.checkIsMutable();
        return super.addAll(elements);
    }

    @Override
    public void clear() {
        backing.clear();
    }

    @Override
    public boolean contains(Object element) {
        return backing.containsKey(element);
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new MapBuilderIterator(backing, 1);
    }

    @Override
    public boolean remove(Object element) {
        backing.checkIsMutable();
        // A negative index means the key is absent, so nothing is removed and false is returned.
        int index = backing.findKey(element);
        if(index < 0) {
            index = -1;
        } else {
            backing.removeKeyAt(index);
        }
        return index >= 0;
    }

    @Override
    public boolean removeAll(Collection elements) {
        backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        backing.checkIsMutable();
        return super.retainAll(elements);
    }
}
