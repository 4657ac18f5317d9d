// Stand-in for a renamed class of CameraX (camera-core effects): DualSurfaceProcessor (draws two camera inputs onto output surfaces).
package app.core;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Takes frames from a primary and a secondary input texture and draws them onto the registered
 * output surfaces with renderer, on the GL thread behind executor and handler. requestCount
 * counts the input surface requests handled.
 */
public class TextureFrameProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final GlRenderer renderer;
    public final TaskExecutor executor;
    public final Handler handler;
    public final Map outputSurfaces = new LinkedHashMap();
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public int requestCount;
    public boolean released;

    public TextureFrameProcessor(GlRenderer renderer, TaskExecutor executor, Handler handler) {
        this.renderer = renderer;
        this.executor = executor;
        this.handler = handler;
    }

    /** A new secondary frame: both inputs are latched so the next draw uses the newest images. */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (this.released || this.primaryTexture == null || this.secondaryTexture == null) {
            return;
        }
        this.primaryTexture.updateTexImage();
        this.secondaryTexture.updateTexImage();
    }

    /** One input surface request is done; when none is left after release, the textures go. */
    public void onInputSurfaceReleased(SurfaceTexture texture, Surface surface) {
        surface.release();
        texture.release();
        this.requestCount--;
    }

    /** An output surface is closed: it is no longer drawn to. */
    public void onOutputSurfaceClosed(Object request) {
        Surface surface = (Surface) this.outputSurfaces.remove(request);
        if (surface != null) {
            this.renderer.removeOutputSurface(surface);
        }
    }
}
