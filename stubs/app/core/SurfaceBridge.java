// Stand-in for a renamed class of CameraX (camera-core effects): the OpenGL renderer of a surface processor.
package app.core;

import android.view.Surface;

import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The renderer state: flag tells whether it is initialized, thread is its GL thread, textureId
 * the input texture; setSurface adds an output surface to draw to.
 */
public class SurfaceBridge {
    public final Object flag = new AtomicBoolean(false);
    public Object thread;
    public int textureId = -1;
    public final LinkedHashSet<Surface> outputs = new LinkedHashSet<>();

    public void setSurface(Surface surface) {
        this.outputs.add(surface);
    }

    public void removeSurface(Surface surface) {
        this.outputs.remove(surface);
    }
}
