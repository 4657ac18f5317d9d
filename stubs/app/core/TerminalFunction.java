// Stand-in for a renamed class of Compose UI: the marker of a modifier element that ends a chain.
package app.core;

/**
 * A ComposableFunction after which a modifier chain is not followed further.
 */
public interface TerminalFunction extends ComposableFunction {
}
