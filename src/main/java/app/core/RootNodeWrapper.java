/*
 * Wraps a required root node owner. build finds the outer node for it, checks the result with
 * requireValue, and wraps it in a SemanticsNode with true.
 */
package app.core;

public final class RootNodeWrapper {
    public final NodeOwner rootNode;

    public RootNodeWrapper(NodeOwner nodeOwner) {
        Preconditions5.requireParam(nodeOwner, "rootNode");
        this.rootNode = nodeOwner;
    }

    public final SemanticsNode build() {
        NestedDestination outerNode = SemanticsLookup.findOuterNode(this.rootNode);
        Preconditions5.requireValue(outerNode);
        SemanticsNode semanticsNode = new SemanticsNode(outerNode, true);
        return semanticsNode;
    }
}
