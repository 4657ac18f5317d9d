// Stand-in for a renamed class of Compose runtime: the remember manager notified of removed slot values.
package app.core;

/**
 * Told about each ValueNode found in a slot group that is being removed.
 */
public interface NodeVisitor {

    void visitNode(ValueNode node);
}
