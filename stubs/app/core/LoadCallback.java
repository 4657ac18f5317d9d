// Stand-in for a renamed interface of the ads SDK (play-services-ads): the callback of an ad load.
package app.core;

/** Callback of an ad load; the callers only pass it on. */
public interface LoadCallback {
}
