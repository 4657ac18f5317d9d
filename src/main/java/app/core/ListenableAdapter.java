/*
 * Adapts a SyncResult to this type, returning it as is when it already is one and wrapping it
 * otherwise.
 */
package app.core;

public abstract class ListenableAdapter extends AbstractFuture {
	public static ListenableAdapter adapt(SyncResult future) {
		return future instanceof ListenableAdapter ? (ListenableAdapter) future : new ForwardingListenableAdapter(future);
	}
}
