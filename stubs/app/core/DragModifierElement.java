// Stand-in for a renamed class of the bundled Jetpack Compose foundation (DraggableElement): a modifier element.
package app.core;

/**
 * Describes a drag modifier: its handler, the enabled-state reference and the interaction source.
 * It is also the factory of the composed drag modifier; in composition the element stands for
 * itself.
 */
public final class DragModifierElement implements UiModifier, LambdaBase {
    public final MultiRoleAdapter handler;
    public final DragEnabledReference enabled;
    public final Object interactionSource;

    public DragModifierElement(MultiRoleAdapter handler, DragEnabledReference enabled, Object interactionSource) {
        this.handler = handler;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
    }

    /** The composed factory: (modifier, composer, changed flags, defaults) -> this element. */
    @Override
    public Object invoke(Object receiver, Object composer, Object changed, Object defaults) {
        return this;
    }
}
