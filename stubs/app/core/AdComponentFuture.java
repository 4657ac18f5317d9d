// Stand-in for a renamed interface of the ads SDK (play-services-ads): the future of an ad component being built.
package app.core;

/** A component that will be ready later. */
public interface AdComponentFuture extends SyncResult {
}
