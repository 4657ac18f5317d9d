// Stand-in for a renamed interface held by NodeRef: the executor of the ads SDK's buffered-ping store.
package app.core;

/** The executor a NodeRef points to; the ping store's work runs on it. */
public interface SourceExecutor extends Executor2 {
}
