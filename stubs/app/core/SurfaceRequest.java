// Stand-in for a renamed class of the bundled CameraX (SurfaceOutputImpl): an output surface handed to a processor.
package app.core;

import android.util.Size;
import android.view.Surface;

/**
 * An output surface of a surface processor node. state is 0 while active, 1 once a close was
 * requested and 2 once closed.
 */
public final class SurfaceRequest {
    public final Surface surface;
    public final Size size;
    public int state;
    public Object session;
    public Object listener;

    public SurfaceRequest(Surface surface, Size size) {
        this.surface = surface;
        this.size = size;
    }

    /** Hands out the surface; listener is told when the consumer should stop using it. */
    public Surface provide(Object session, Object listener) {
        synchronized (this) {
            this.session = session;
            this.listener = listener;
        }
        return surface;
    }

    public void requestClose() {
        synchronized (this) {
            if (state == 0) {
                state = 1;
            }
        }
    }

    public void close() {
        synchronized (this) {
            state = 2;
        }
    }
}
