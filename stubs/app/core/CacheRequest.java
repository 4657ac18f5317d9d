// Stand-in for a renamed class of the ads SDK (play-services-ads): a request to the ad cache service.
package app.core;

/** A request to the ad cache; the callers only pass it on. */
public class CacheRequest {
}
