// Stand-in for a renamed class of Compose UI: a modifier element wrapping a node/holder object.
package app.core;

/** A modifier element around the object that implements it. */
public final class ComposeModifierWrapper implements UiModifier {
    public final Object node;

    public ComposeModifierWrapper(Object node) {
        this.node = node;
    }
}
