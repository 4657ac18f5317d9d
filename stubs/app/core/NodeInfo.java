// Stand-in for a renamed class of Compose UI: the id and configuration attached to a nested destination wrapper.
package app.core;

/** Id and configuration of a node. */
public class NodeInfo {
    public final int id;
    public final NavConfig config;

    public NodeInfo(int id, NavConfig config) {
        this.id = id;
        this.config = config;
    }
}
