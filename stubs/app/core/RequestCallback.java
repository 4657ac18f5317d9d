// Stand-in for a renamed interface of the ads SDK (play-services-ads): the callback of a timed request.
package app.core;

/** Callback of a timed request; the callers only hold it. */
public interface RequestCallback {
}
