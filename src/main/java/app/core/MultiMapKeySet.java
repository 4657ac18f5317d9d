/*
 * Live key set over a map whose values are collections, tied to an owner whose totalSize drops by
 * the number of values each removal discards. Lookups, equality, hash, emptiness and size go
 * straight to the map's keys. Removal also empties the removed collection before lowering the
 * owner's count.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MultiMapKeySet extends AbstractSetBase {

    public final ListOwner owner;
    public final Map backingMap;

    public MultiMapKeySet(ListOwner owner, Map backingMap) {
        super(1);
        this.owner = owner;
        // getClass throws on a null map here, before anything is stored.
        backingMap.getClass();
        this.backingMap = backingMap;
    }

    @Override
    public final void clear() {
        // Clears by removing entries one at a time through the EntryIterator rather than clearing
        // the map, so its remove logic runs for each entry.
        Iterator it = iterator();
        while (true) {
            EntryIterator entries = (EntryIterator) it;
            if (entries.hasNext()) {
                entries.next();
                entries.remove();
            } else {
                return;
            }
        }
    }

    @Override
    public final boolean contains(Object o) {
        return this.backingMap.containsKey(o);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.backingMap.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any object the map's key set equals, so it compares like a plain set of keys.
        return this == obj || this.backingMap.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.backingMap.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        Iterator it = this.backingMap.entrySet().iterator();
        return new EntryIterator(this, it, 4);
    }

    @Override
    public final boolean remove(Object obj) {
        // Removes the key's whole collection. A key mapped to 3 values drops totalSize by 3 and
        // returns true. A key mapped to an empty collection is removed but returns false, and an
        // absent key returns false.
        Collection collection = (Collection) this.backingMap.remove(obj);
        if (collection == null) {
            return false;
        }
        int size = collection.size();
        collection.clear();
        this.owner.totalSize -= size;
        return size > 0;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
