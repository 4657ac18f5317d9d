// Stand-in for a renamed class of Compose UI: semantics.SemanticsModifier.
package app.core;

/** A kind of modifier element. */
public interface DelegatingNode extends ComposableFunction {
}
