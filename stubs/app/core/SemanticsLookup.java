// Stand-in for a renamed static helper of the bundled Jetpack Compose UI (SemanticsNodeKt.getOuterSemantics).
package app.core;

public final class SemanticsLookup {

    private SemanticsLookup() {
    }

    /** The outermost semantics wrapper of the node, or null. */
    public static NestedDestination findOuterNode(NodeOwner node) {
        return SemanticsTree.outerSemantics(node);
    }
}
