// Stand-in for a renamed class of Compose: a composable content lambda (composer, changed flags).
package app.core;

/** Composable content. */
public interface ComposableContent {
}
