// Stand-in for a renamed class of the bundled Jetpack Compose foundation (DraggableElement): a modifier element.
package app.core;

/** Describes a drag modifier: its handler, the enabled-state reference and the interaction source. */
public final class DragModifierElement {
    public final MultiRoleAdapter handler;
    public final DragEnabledReference enabled;
    public final Object interactionSource;

    public DragModifierElement(MultiRoleAdapter handler, DragEnabledReference enabled, Object interactionSource) {
        this.handler = handler;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
    }
}
