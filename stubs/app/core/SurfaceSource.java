// Stand-in for a renamed class of the bundled CameraX (SurfaceEdge's settable surface): where an edge's surface comes from.
package app.core;

/** Gives the future of the surface, completed once the surface is provided. */
public final class SurfaceSource {
    public final SyncResult future;

    public SurfaceSource(SyncResult future) {
        this.future = future;
    }

    public SyncResult getFuture() {
        return future;
    }
}
