// Stand-in for R8-merged lambdas of the bundled CameraX effects (release of an input surface).
package app.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Told when the camera no longer uses the input surface it was given: stops frame callbacks and
 * releases the texture and the surface.
 */
public final class SurfaceFrameListener implements SurfaceConsumer {
    public final CameraSurfaces owner;
    public final SurfaceInfo request;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceFrameListener(CameraSurfaces owner, SurfaceInfo request, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = owner;
        this.request = request;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
    }
}
