// Stand-in for a renamed class of Compose UI: focus.FocusModifier.
package app.core;

/** A kind of modifier element. */
public interface TrackedItem extends ComposableFunction {
}
