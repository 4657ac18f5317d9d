// Stand-in for a renamed class of Compose UI: ModifiedParentDataNode.
package app.core;

/** The wrapper made for a LayoutNode modifier. */
public final class ParentDataNode extends Node {
    public ParentDataNode(Delegate wrapped, LayoutNode modifier) {
        super(wrapped, modifier);
    }
}
