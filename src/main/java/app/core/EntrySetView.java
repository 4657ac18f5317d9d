/*
 * Entry-set view over a multimap's map view. Reads such as contains, size and iterator go to the
 * inner map of key-to-collection entries. clear and remove write through to the owning ListOwner,
 * so its running value count stays in step. removeAll and retainAll first try the generic set
 * algorithms. If those throw UnsupportedOperationException, removeAll falls back to removing one
 * element at a time, and retainAll retains matching keys through the key set.
 */
package app.core;

import java.util.Objects;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSetBase {
    public final MultimapMapView multimap;

    public EntrySetView(MultimapMapView multimap) {
        super(1);
        this.multimap = multimap;
    }

    @Override
    public final void clear() {
        this.multimap.clear();
    }

    @Override
    public final boolean contains(Object element) {
        Collection entries = this.multimap.map.entrySet();
        boolean found = false;
        try {
            // A ClassCastException or NullPointerException from an incompatible or null element is
            // swallowed, so such elements count as absent.
            found = entries.contains(element);
        } catch (ClassCastException | NullPointerException e) {
        }
        return found;
    }

    @Override
    public final boolean isEmpty() {
        return this.multimap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.multimap, (byte) 0);
    }

    @Override
    public final boolean remove(Object element) {
        if (!this.contains(element)) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry)element;
            Objects.requireNonNull(entry);
            Object key = entry.getKey();
            // remove works on the owner's map, not the view's, so it can also correct the owner's
            // totalSize.
            ListOwner owner = (ListOwner) this.multimap.owner;
            Map map = owner.map;
            Object removed = null;

            try {
                removed = map.remove(key);
            } catch (ClassCastException | NullPointerException e) {
            }

            Collection values = (Collection) removed;
            if (values != null) {
                // The size is read before clear. A key holding 3 values lowers totalSize by 3, and
                // the detached collection is left empty.
                int count = values.size();
                values.clear();
                owner.totalSize -= count;
            }

            return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            if (collection == null) {
                // "throw null" raises a NullPointerException, which the catch below does not
                // handle, so a null argument propagates to the caller.
                throw null;
            } else {
                return SetUtil.removeAllImpl(this, collection);
            }
        } catch (UnsupportedOperationException e) {
            Iterator iterator = collection.iterator();

            boolean changed;
            for(changed = false; iterator.hasNext(); changed |= this.remove(iterator.next())) {
            }

            return changed;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            if (collection == null) {
                throw null;
            } else {
                return super.retainAll(collection);
            }
        } catch (UnsupportedOperationException e) {
            int size = collection.size();
            int capacity;
            // The capacity is chosen so the HashSet will not resize at its 0.75 load factor. Size
            // 2 gives 3, size 6 gives ceil(8.0) = 8, and sizes of 2^30 or more give
            // Integer.MAX_VALUE.
            if (size < 3) {
                CollectionChecks.checkNonNegative(size, "expectedSize");
                capacity = size + 1;
            } else if (size < 1073741824) {
                capacity = (int)Math.ceil((double)size / 0.75);
            } else {
                capacity = Integer.MAX_VALUE;
            }

            HashSet keys = new HashSet(capacity);
            Iterator iterator = collection.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                // Only entries that match a present key and value contribute their key. Retaining
                // on the key set then drops every key whose entry was not in the collection.
                if (this.contains(element) && element instanceof Map.Entry) {
                    keys.add(((Map.Entry)element).getKey());
                }
            }

            return this.multimap.keySet().retainAll(keys);
        }
    }

    @Override
    public final int size() {
        // This counts keys, not the values stored under them.
        return this.multimap.map.size();
    }
}
