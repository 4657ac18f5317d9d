// Stand-in for a renamed class of kotlinx.collections.immutable: TrieNodeBaseIterator.
package app.core;

/** One level of a trie iterator; kind tells what it yields (0 keys, 1 entries, 2 values). */
public abstract class NodeIterator implements BatchItem {
    public final int kind;
    public MapNode node;
    public int index;

    public NodeIterator(int kind) {
        this.kind = kind;
    }
}
