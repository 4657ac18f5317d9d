// Stand-in for an unattributed marker interface held by NodeRef (no members are called).
package app.core;

/** Something a NodeRef points to. */
public interface SourceExecutor {
}
