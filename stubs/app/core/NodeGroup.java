// Stand-in for a renamed class of Compose runtime: a slot-table group that is itself a node (counts as one node).
package app.core;

/** A group that is a node. */
public class NodeGroup extends GroupInfo {
    public final Object node;

    public NodeGroup(int key, Object node) {
        super(key, 1);
        this.node = node;
    }
}
