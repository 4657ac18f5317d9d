// Stand-in for a renamed class of Compose runtime: a group record of the slot table (how many nodes it holds).
package app.core;

/** A group of the slot table and the number of nodes in it. */
public class GroupInfo {
    public final int key;
    public int nodes;

    public GroupInfo(int key, int nodes) {
        this.key = key;
        this.nodes = nodes;
    }
}
