// Stand-in for a renamed class of CameraX (camera-core): ImmediateSurface (a deferrable surface that is already there).
package app.core;

import android.view.Surface;

public class FixedSurface extends DeferredSurface {
    public final Surface surface;

    public FixedSurface(Surface surface) {
        this.surface = surface;
    }
}
