// Stand-in for a renamed class of Compose UI: the receiver scope of a semantics/property block.
package app.core;

/**
 * The receiver of a property block; the blocks that reach this code set nothing on it.
 */
public interface PropertyScope {
}
