// Stand-in for a renamed class of the bundled CameraX effects (OpenGlRenderer): state of the GL thread.
package app.core;

import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * GL renderer state. It may only be used on glThread once initialized. The input textures are
 * named by primaryTextureId and secondaryTextureId; output surfaces are drawn to in order.
 */
public final class GlRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Thread glThread;
    public int primaryTextureId = -1;
    public int secondaryTextureId = -1;
    public final Map<Surface, Object> outputSurfaces = new LinkedHashMap<>();

    /** Registers surface as a render target; a surface already known is kept as it is. */
    public void addOutputSurface(Surface surface) {
        if (!outputSurfaces.containsKey(surface)) {
            outputSurfaces.put(surface, null);
        }
    }

    public void removeOutputSurface(Surface surface) {
        outputSurfaces.remove(surface);
    }
}
