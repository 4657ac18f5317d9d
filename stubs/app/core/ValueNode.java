// Stand-in for a renamed class of Compose runtime: a value in the slot table that must be told when it is removed.
package app.core;

/**
 * Marker for slot values that a NodeVisitor is told about when their group is removed.
 */
public interface ValueNode {
}
