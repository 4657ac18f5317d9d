// Stand-in for a renamed class of the bundled CameraX view (TextureViewImplementation): the preview's surface state.
package app.core;

import android.view.Surface;

/**
 * Keeps the surface request being served, the surface handed out for it, and the pending
 * release state. Fields are read and cleared by the preview callbacks.
 */
public final class SurfaceHolderImpl {
    public SurfaceInfo surfaceRequest;
    public SurfaceInfo pendingInfo;
    public Surface surface;
    public ResultFuture pendingFuture;
    public SurfaceCallback pendingCallback;
}
