// Stand-in for a renamed class of kotlinx.collections.immutable: TrieNode (as seen by the map views).
package app.core;

/** A node holding map entries; keys are matched by hash and equals. */
public abstract class MapNode implements BatchOwner {
    public abstract int entryCount();

    public abstract Object keyAt(int index);

    public abstract Object valueAt(int index);
}
