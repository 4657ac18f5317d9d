// Stand-in for a renamed class of CameraX (camera-core): DeferrableSurface.SurfaceClosedException.
package app.core;

public class SurfaceClosedException extends Exception {
    public final ConfiguredSurface surface;

    public SurfaceClosedException(String message, ConfiguredSurface surface) {
        super(message);
        this.surface = surface;
    }
}
