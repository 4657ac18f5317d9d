// Stand-in for a renamed static helper of the bundled Jetpack Compose UI (SemanticsNodeKt.getOuterSemantics) as the
// semantics predicates call it on a node.
package app.core;

public final class NodeLookup {

    private NodeLookup() {
    }

    /** The outermost semantics wrapper of the node, or null (also for a node that is no layout node). */
    public static NestedDestination find(Object node) {
        return node instanceof NodeOwner ? SemanticsTree.outerSemantics((NodeOwner) node) : null;
    }
}
