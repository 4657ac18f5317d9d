// Stand-in for a renamed class of Compose UI: input.pointer.PointerInputDelegatingWrapper.
package app.core;

/** The wrapper made for a PointerModifier modifier. */
public final class PointerInputNode extends Node {
    public PointerInputNode(Delegate wrapped, PointerModifier modifier) {
        super(wrapped, modifier);
    }
}
