// Stand-in for a renamed class of protobuf-lite: SmallSortedMap (sorted entries in an array, the rest in an overflow map).
package app.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** A sorted map keeping its first entries in an array list and the others in an overflow map. */
public class SmallSortedMap {
    public final int maxArraySize;
    public final ArrayList<Map.Entry> entryList = new ArrayList<>();
    public final TreeMap overflowEntries = new TreeMap();
    /** Number of entries held in the array part. */
    public int size;

    public SmallSortedMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
    }

    public Map.Entry getEntryAt(int index) {
        return entryList.get(index);
    }

    /** The entries that did not fit in the array part. */
    public Set entrySet() {
        return overflowEntries.entrySet();
    }

    public boolean isEmpty() {
        return size == 0 && overflowEntries.isEmpty();
    }

    public Object put(Object key, Object value) {
        for (int i = 0; i < size; i++) {
            Map.Entry entry = entryList.get(i);
            if (entry.getKey().equals(key)) {
                return entry.setValue(value);
            }
        }
        if (size < maxArraySize && !overflowEntries.containsKey(key)) {
            entryList.add(new AbstractMap.SimpleEntry(key, value));
            size++;
            return null;
        }
        return overflowEntries.put(key, value);
    }
}
