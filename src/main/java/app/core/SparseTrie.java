/*
 * Trie keyed by ints taken from a TrieKey. insert walks or creates one child per key position from
 * currIdx to endIdx and stores the word on the node for the last position.
 */
package app.core;

import android.util.SparseArray;

public final class SparseTrie {
    public final SparseArray<SparseTrie> children;
    public TrieKey value;

    public SparseTrie(int numChars) {
        this.children = new SparseArray<>(numChars);
    }

    public final void insert(TrieKey word, int currIdx, int endIdx) {
        SparseTrie child = this.children == null ? null : this.children.get(word.keyAt(currIdx));
        if (child == null) {
            child = new SparseTrie(1);
            children.put(word.keyAt(currIdx), child);
        }
        // Example: currIdx 0 and endIdx 2 create or reuse nodes for the keys at 0, 1 and 2, and
        // the word is stored on the third.
        if (endIdx > currIdx) {
            child.insert(word, currIdx + 1, endIdx);
        } else {
            child.value = word;
        }
    }
}
