// Stand-in for a renamed class of Compose UI: layout.ParentDataModifier.
package app.core;

/** A kind of modifier element. */
public interface LayoutNode extends ComposableFunction {
}
