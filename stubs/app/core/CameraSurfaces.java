// Stand-in for a renamed class of CameraX (camera-core effects): DefaultSurfaceProcessor.
package app.core;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Takes camera frames on an input texture and draws them to the output surfaces it was given.
 * session is the executor of its GL thread, bridge the renderer, surfaceMap the outputs by
 * request; frameCount counts the input requests handled.
 */
public class CameraSurfaces implements SurfaceTexture.OnFrameAvailableListener {
    public final CameraSession session;
    public final Handler handler;
    public final SurfaceBridge bridge;
    public final Map surfaceMap = new LinkedHashMap();
    public int frameCount;

    public CameraSurfaces(CameraSession session, Handler handler, SurfaceBridge bridge) {
        this.session = session;
        this.handler = handler;
        this.bridge = bridge;
    }

    /** Latches the newest camera image into the input texture. */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        surfaceTexture.updateTexImage();
    }
}
