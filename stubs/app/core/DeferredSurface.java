// Stand-in for a renamed class of the bundled CameraX core (DeferrableSurface): a surface handed out later.
package app.core;

/**
 * A surface that becomes available later and terminates after it was closed and is no longer
 * used. terminationFuture is set by the subclass that knows when that happens.
 */
public abstract class DeferredSurface {
    public PendingResult terminationFuture;
    public boolean closed;

    public void close() {
        closed = true;
    }
}
