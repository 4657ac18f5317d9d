// Stand-in for a renamed class of Compose UI: semantics.SemanticsModifier (as read for its id).
package app.core;

/** A kind of modifier element. */
public interface ModifierWrapper extends ComposableFunction {
}
