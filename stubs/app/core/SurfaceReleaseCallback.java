// Stand-in for a renamed lambda of CameraX (camera-core effects): releases an input surface once the camera is done with it.
package app.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Told when the camera no longer uses a provided input surface; the processor then releases the
 * surface and its texture.
 */
public final class SurfaceReleaseCallback implements SurfaceConsumer {
    public final TextureFrameProcessor processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaseCallback(TextureFrameProcessor processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        this.texture.setOnFrameAvailableListener(null);
        this.processor.onInputSurfaceReleased(this.texture, this.surface);
    }
}
