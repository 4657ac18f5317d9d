// Stand-in for a renamed interface of the ads SDK (play-services-ads): a signal source whose value is cached.
package app.core;

/** Fetches a signal value; the callers only pass it on. */
public interface ValueFetcher {
}
