// Stand-in for a renamed class of Compose UI: layout.OnRemeasuredModifier.
package app.core;

/** A kind of modifier element. */
public interface ModifierBridge extends ComposableFunction {
}
