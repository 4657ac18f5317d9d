// Stand-in for a renamed interface of the ads SDK (play-services-ads): the listener of an ad overlay (AdOverlayListener).
package app.core;

/** Listener of an ad overlay; the callers only pass it on. */
public interface OverlayListener {
}
