// Stand-in for a renamed class of Guava: AbstractMapBasedMultimap.AsMap.
package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** The map view of a multimap: each key maps to the collection of its values. */
public class MultimapMapView extends AbstractMap {
    public final Object owner;
    public final Map map;

    public MultimapMapView(ListOwner owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public Set entrySet() {
        return new EntrySetView(this);
    }

    @Override
    public Set keySet() {
        return new MultiMapKeySet((ListOwner) owner, map);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Object remove(Object key) {
        Collection values = (Collection) map.remove(key);
        if (values == null) {
            return null;
        }
        ListOwner listOwner = (ListOwner) owner;
        listOwner.totalSize -= values.size();
        values.clear();
        return values;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public void clear() {
        ListOwner listOwner = (ListOwner) owner;
        if (map == listOwner.map) {
            listOwner.clear();
        } else {
            for (Iterator2 it = new Iterator2(); it.hasNext(); ) {
                it.next();
                it.remove();
            }
        }
    }

    /** Walks the entries, removing through the view so the total stays right. */
    private final class Iterator2 {
        private final java.util.Iterator entries = map.entrySet().iterator();
        private Collection current;

        boolean hasNext() {
            return entries.hasNext();
        }

        Object next() {
            Map.Entry entry = (Map.Entry) entries.next();
            current = (Collection) entry.getValue();
            return entry;
        }

        void remove() {
            entries.remove();
            ((ListOwner) owner).totalSize -= current.size();
            current.clear();
            current = null;
        }
    }
}
