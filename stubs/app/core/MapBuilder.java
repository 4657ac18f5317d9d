// Stand-in for a renamed class of the Kotlin stdlib: kotlin.collections.builders.MapBuilder (key side).
package app.core;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Keys (and values) in insertion order with an index for lookups; removed slots are skipped.
 * EMPTY is frozen: changing it throws.
 */
public final class MapBuilder {
    public static final MapBuilder EMPTY = frozen();

    public Object[] keysArray = new Object[8];
    public Object[] valuesArray = new Object[8];
    public boolean[] present = new boolean[8];
    /** Next free slot. */
    public int length;
    /** Number of live keys. */
    public int count;
    public boolean isReadOnly;
    private final HashMap<Object, Integer> index = new HashMap<>();

    private static MapBuilder frozen() {
        MapBuilder builder = new MapBuilder();
        builder.isReadOnly = true;
        return builder;
    }

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** Adds the key if absent; returns its slot, or -(slot+1) when it was already there. */
    public int addKey(Object key) {
        checkIsMutable();
        Integer existing = index.get(key);
        if (existing != null) {
            return -existing - 1;
        }
        if (length == keysArray.length) {
            int capacity = keysArray.length * 2;
            keysArray = Arrays.copyOf(keysArray, capacity);
            valuesArray = Arrays.copyOf(valuesArray, capacity);
            present = Arrays.copyOf(present, capacity);
        }
        int slot = length++;
        keysArray[slot] = key;
        present[slot] = true;
        index.put(key, slot);
        count++;
        return slot;
    }

    /** The slot of the key, or -1. */
    public int findKey(Object key) {
        Integer slot = index.get(key);
        return slot == null ? -1 : slot;
    }

    public boolean containsKey(Object key) {
        return index.containsKey(key);
    }

    public void removeKeyAt(int slot) {
        checkIsMutable();
        if (!present[slot]) {
            return;
        }
        index.remove(keysArray[slot]);
        keysArray[slot] = null;
        valuesArray[slot] = null;
        present[slot] = false;
        count--;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public void clear() {
        checkIsMutable();
        Arrays.fill(keysArray, 0, length, null);
        Arrays.fill(valuesArray, 0, length, null);
        Arrays.fill(present, 0, length, false);
        index.clear();
        length = 0;
        count = 0;
    }
}
