// Stand-in for a renamed class of androidx.collection: SimpleArrayMap (keys and values interleaved).
package app.core;

import java.util.Arrays;

/** Key/value pairs in one array: key at 2i, value at 2i+1; size counts pairs. */
public class PairList {
    public Object[] array;
    public int size;

    public PairList() {
        this.array = new Object[8];
    }

    public Object keyAt(int index) {
        return array[index << 1];
    }

    public Object valueAt(int index) {
        return array[(index << 1) + 1];
    }

    public Object setValueAt(int index, Object value) {
        int slot = (index << 1) + 1;
        Object old = array[slot];
        array[slot] = value;
        return old;
    }

    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            Object k = array[i << 1];
            if (k == null ? key == null : k.equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /** Adds or replaces the value of the key. */
    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        if ((size << 1) + 2 > array.length) {
            array = Arrays.copyOf(array, Math.max(8, array.length * 2));
        }
        array[size << 1] = key;
        array[(size << 1) + 1] = value;
        size++;
        return null;
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? valueAt(index) : null;
    }

    /** Removes the pair whose key sits at the given array slot (2 * pair index); returns its value. */
    public Object removeAt(int arrayIndex) {
        int pair = arrayIndex >> 1;
        Object old = valueAt(pair);
        int tail = (size - pair - 1) << 1;
        if (tail > 0) {
            System.arraycopy(array, (pair + 1) << 1, array, pair << 1, tail);
        }
        size--;
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return old;
    }
}
