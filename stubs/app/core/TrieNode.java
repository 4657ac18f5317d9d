// Stand-in for a renamed class of kotlinx.collections.immutable: TrieNode of PersistentHashMap (flat, persistent).
package app.core;

import java.util.Arrays;
import java.util.Objects;

/** An immutable node of entries; put returns a new node and leaves this one unchanged. */
public final class TrieNode extends MapNode {
    public static final TrieNode EMPTY = new TrieNode(new Object[0]);

    /** Keys and values interleaved: key at 2i, value at 2i+1. */
    public final Object[] buffer;

    public TrieNode(Object[] buffer) {
        this.buffer = buffer;
    }

    private int indexOf(int hash, Object key) {
        for (int i = 0; i < buffer.length; i += 2) {
            Object k = buffer[i];
            if ((k == null ? 0 : k.hashCode()) == hash && Objects.equals(k, key)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(int hash, Object key, int shift) {
        return indexOf(hash, key) >= 0;
    }

    public Object get(int hash, Object key, int shift) {
        int index = indexOf(hash, key);
        return index >= 0 ? buffer[index + 1] : null;
    }

    /** A node with the key set to the value. */
    public TrieNode put(Object key, Object value) {
        int index = indexOf(key == null ? 0 : key.hashCode(), key);
        Object[] copy;
        if (index >= 0) {
            copy = buffer.clone();
            copy[index + 1] = value;
        } else {
            copy = Arrays.copyOf(buffer, buffer.length + 2);
            copy[buffer.length] = key;
            copy[buffer.length + 1] = value;
        }
        return new TrieNode(copy);
    }

    @Override
    public int entryCount() {
        return buffer.length / 2;
    }

    @Override
    public Object keyAt(int index) {
        return buffer[index * 2];
    }

    @Override
    public Object valueAt(int index) {
        return buffer[index * 2 + 1];
    }
}
