// Stand-in for a renamed exception of the bundled CameraX (DeferrableSurface.SurfaceClosedException).
package app.core;

/** A session was asked to use a surface that is already closed. */
public final class ClosedSurfaceException extends Exception {
    public final SessionSurface surface;

    public ClosedSurfaceException(String message, SessionSurface surface) {
        super(message);
        this.surface = surface;
    }
}
