// Stand-in for a renamed interface of the ads SDK (play-services-ads): a callback run when a watched state changes.
package app.core;

/** Run when the watched state changes. */
public interface StateCallback {
    void run();
}
