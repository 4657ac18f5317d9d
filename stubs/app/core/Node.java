// Stand-in for a renamed class of Compose UI: a DelegatingLayoutNodeWrapper as kept in the layout node's wrapper vector.
package app.core;

/** A modifier wrapper that can be reused when the modifier chain changes. */
public class Node extends NodeBase {
    public Node(Delegate wrapped, ComposableFunction modifier) {
        super(wrapped, modifier);
    }
}
