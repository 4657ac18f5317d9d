// Stand-in for a renamed interface of the ads SDK (play-services-ads): a preloaded ad waiting to be taken (a future of it).
package app.core;

/** A preloaded ad's future. */
public interface PendingFuture extends SyncResult {
}
