// Stand-in for a renamed class of Compose UI: input.pointer.PointerInputModifier (knows the wrapper made for it).
package app.core;

/** A pointer input modifier element; node is the wrapper made for it. */
public abstract class PointerModifier implements ComposableFunction {
    public PointerInputNode node;
}
