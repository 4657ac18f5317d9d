// Stand-in for a renamed interface of the ads SDK (play-services-ads): the listener told when an ad overlay is closed.
package app.core;

/** Told when the ad overlay closes; the callers only pass it on. */
public interface AdCloseListener {
}
