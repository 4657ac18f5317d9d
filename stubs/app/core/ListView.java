// Stand-in for a renamed class of Guava: AbstractMapBasedMultimap.WrappedList.
package app.core;

import java.util.AbstractList;
import java.util.List;

/**
 * The live list of values of one key of a multimap. Changes write through to the backing list
 * and keep the owner's total size and key map in step.
 */
public class ListView extends AbstractList {
    public final Object owner;
    public final Object key;
    public final List delegate;
    public final ListView ancestor;

    public ListView(Object owner, Object key, List delegate, ListView ancestor) {
        this.owner = owner;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    private void changed(int delta, boolean wasEmpty) {
        if (owner instanceof ListOwner) {
            ListOwner listOwner = (ListOwner) owner;
            listOwner.totalSize += delta;
            if (ancestor == null) {
                if (wasEmpty && !delegate.isEmpty()) {
                    listOwner.map.put(key, delegate);
                } else if (!wasEmpty && delegate.isEmpty()) {
                    listOwner.map.remove(key);
                }
            }
        }
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public Object set(int index, Object element) {
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        boolean wasEmpty = delegate.isEmpty();
        delegate.add(index, element);
        changed(1, wasEmpty);
    }

    @Override
    public Object remove(int index) {
        Object removed = delegate.remove(index);
        changed(-1, false);
        return removed;
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
