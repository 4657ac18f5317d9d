// Stand-in for a renamed interface of Guava as bundled in the ads SDK: the future a transform step returns.
package app.core;

/** The future of a chained step. */
public interface ChainedResult extends SyncResult {
}
