// Stand-in for a renamed class of Guava: the iterators of AbstractMapBasedMultimap's views (R8-merged).
package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Built on a map view it yields (key, values) entries; built on a key set it yields keys. Removing
 * an element removes the key, clears its values and lowers the owner's total size.
 */
public final class EntryIterator implements Iterator {
    public final int kind;
    public final Iterator delegate;
    public final ListOwner owner;
    public Map.Entry current;

    public EntryIterator(MultimapMapView view, byte unused) {
        this.kind = 0;
        this.delegate = view.map.entrySet().iterator();
        this.owner = (ListOwner) view.owner;
    }

    public EntryIterator(MultiMapKeySet keySet, Iterator entryIterator, int kind) {
        this.kind = kind;
        this.delegate = entryIterator;
        this.owner = keySet.owner;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        current = (Map.Entry) delegate.next();
        if (kind == 0) {
            return new AbstractMap.SimpleImmutableEntry(current.getKey(), current.getValue());
        }
        return current.getKey();
    }

    @Override
    public void remove() {
        if (current == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        Collection values = (Collection) current.getValue();
        delegate.remove();
        if (owner != null) {
            owner.totalSize -= values.size();
        }
        values.clear();
        current = null;
    }
}
