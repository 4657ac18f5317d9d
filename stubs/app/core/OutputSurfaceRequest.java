// Stand-in for a renamed class of the bundled CameraX (SurfaceOutput): an output surface handed to a processor.
package app.core;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * An output surface of a processor node. The consumer gets the surface with getSurface and is
 * told through listener, on executor, when it should stop using it.
 */
public final class OutputSurfaceRequest {
    public final Surface surface;
    public Executor executor;
    public Object listener;
    public boolean closed;

    public OutputSurfaceRequest(Surface surface) {
        this.surface = surface;
    }

    public Surface getSurface(Executor executor, Object listener) {
        synchronized (this) {
            this.executor = executor;
            this.listener = listener;
        }
        return surface;
    }

    public void close() {
        synchronized (this) {
            closed = true;
        }
    }
}
