// Stand-in for a renamed class of Compose: a value captured by a composable lambda (no members are called through it).
package app.core;

/** A captured value of a composable lambda. */
public interface SourceB2 {
}
