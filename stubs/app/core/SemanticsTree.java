// Stand-in for a renamed static helper of the bundled Jetpack Compose UI (SemanticsNodeKt): the outermost semantics
// wrapper of a layout node and the semantics wrappers one layer below it.
package app.core;

import java.util.List;

public final class SemanticsTree {

    private SemanticsTree() {
    }

    /** The first semantics wrapper in the node's wrapper chain, or null when it has none. */
    public static NestedDestination outerSemantics(NodeOwner node) {
        NodeVector wrappers = node.wrappers;
        Object[] content = (Object[]) wrappers.content;
        for (int i = 0; i < wrappers.size; i++) {
            if (content[i] instanceof NestedDestination) {
                return (NestedDestination) content[i];
            }
        }
        return null;
    }

    /**
     * Adds the outer semantics wrappers of the node's children, looking through children that have
     * none. Layout nodes of this copy keep no child list, so nothing is added.
     */
    public static void collectChildren(NodeOwner node, List list) {
    }
}
