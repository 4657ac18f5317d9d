// Stand-in for a renamed static helper of Compose UI: LayoutNode.findClosestParentNode(predicate).
package app.core;

/** Searches the layout tree upwards. */
public final class NodeSearch {

    private NodeSearch() {
    }

    /**
     * The closest ancestor of the node the predicate accepts, or null. NodeOwner in this copy
     * keeps no parent link, so no ancestor can be reached and the result is null.
     */
    public static NodeOwner findAncestor(NodeOwner node, ComposeSource predicate) {
        return null;
    }
}
