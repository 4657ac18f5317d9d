// Stand-in for a renamed class of Compose UI: a modifier element with configuration.
package app.core;

/** A kind of modifier element. */
public interface ConfigModifier extends ComposableFunction {
}
