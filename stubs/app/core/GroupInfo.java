// Stand-in for a renamed class of Compose runtime: a group record of the slot table (key, slot size, node count).
package app.core;

/** A group of the slot table: its key, how many slots it spans and how many nodes it holds. */
public class GroupInfo {
    public final int key;
    public int size;
    public int nodes;

    public GroupInfo(int key, int nodes) {
        this.key = key;
        this.nodes = nodes;
    }

    public GroupInfo(int key, int size, int nodes) {
        this.key = key;
        this.size = size;
        this.nodes = nodes;
    }

    /** The group's key. */
    public int kind() {
        return key;
    }
}
