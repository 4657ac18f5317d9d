// Stand-in for a renamed class of the bundled CameraX view (SurfaceViewImplementation's surface request callback state).
package app.core;

import android.util.Size;
import android.view.Surface;

/**
 * State of the SurfaceView preview: the request being served, its target size, the size the
 * view's surface currently has, and whether the surface was released before a request came.
 */
public final class SurfaceViewState {
    public final SurfaceViewHost viewHost;
    public SurfaceInfo surfaceInfo;
    public SurfaceCallback surfaceCallback;
    public Size size;
    public Size currentSize;
    public boolean surfaceReleased;
    public boolean pendingRelayout;

    public SurfaceViewState(SurfaceViewHost viewHost) {
        this.viewHost = viewHost;
    }

    /** Drops the request being served, telling it that no surface will come. */
    public void prepare() {
        if (surfaceInfo != null) {
            surfaceInfo.willNotProvideSurface();
            surfaceInfo = null;
        }
        surfaceCallback = null;
        size = null;
    }

    /** True when the view's surface is valid and already has the requested size. */
    public boolean isLayoutReady() {
        if (surfaceReleased || surfaceInfo == null || size == null || !size.equals(currentSize)) {
            return false;
        }
        Surface surface = viewHost.surfaceView.getHolder().getSurface();
        return surface != null && surface.isValid();
    }
}
