// Stand-in for a renamed class of the Kotlin stdlib: MapBuilder's key/value/entry iterators (kind 1 = keys).
package app.core;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the live slots of a MapBuilder: kind 1 yields keys, 2 values, others entries. */
public final class MapBuilderIterator implements Iterator {
    public final MapBuilder map;
    public final int kind;
    private int next;
    private int last = -1;

    public MapBuilderIterator(MapBuilder map, int kind) {
        this.map = map;
        this.kind = kind;
        skip();
    }

    private void skip() {
        while (next < map.length && !map.present[next]) {
            next++;
        }
    }

    @Override
    public boolean hasNext() {
        return next < map.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = next++;
        skip();
        if (kind == 1) {
            return map.keysArray[last];
        }
        if (kind == 2) {
            return map.valuesArray[last];
        }
        return new AbstractMap.SimpleEntry(map.keysArray[last], map.valuesArray[last]);
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        map.removeKeyAt(last);
        last = -1;
    }
}
