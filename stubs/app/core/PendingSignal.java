// Stand-in for a renamed interface of the ads SDK (play-services-ads): a signal that will be ready later (a future of the signal value).
package app.core;

/** A signal being collected. */
public interface PendingSignal extends NE {
}
