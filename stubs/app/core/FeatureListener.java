// Stand-in for a renamed interface of the ads SDK (play-services-ads): a listener set on a request's options.
package app.core;

/** Listener of a request's options; the callers only hold it. */
public interface FeatureListener {
}
