// Stand-in for a renamed class of the bundled CameraX (SurfaceEdge): a surface passed between processing nodes.
package app.core;

import android.util.Size;

/**
 * A surface edge: its stream spec, whether a transform applies, and the source its surface comes
 * from. A consumer may be linked once and not after it was closed.
 */
public final class SurfaceEdgeNode {
    public final Spec spec;
    public final boolean hasTransform;
    public final SurfaceSource source;
    public boolean linked;
    public boolean closed;

    /** The stream spec: the resolution of the surface. */
    public static final class Spec {
        public final Size resolution;

        public Spec(Size resolution) {
            this.resolution = resolution;
        }
    }

    public SurfaceEdgeNode(Spec spec, boolean hasTransform, SurfaceSource source) {
        this.spec = spec;
        this.hasTransform = hasTransform;
        this.source = source;
    }

    public void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }

    public void close() {
        closed = true;
    }
}
