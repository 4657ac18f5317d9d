// Stand-in for an unattributed marker interface mapped by Transformer.
package app.core;

/** Something a Transformer maps to another of its kind. */
public interface Transformable {
}
