// Stand-in for a renamed class of CameraX (camera-view): SurfaceViewImplementation (the SurfaceView preview).
package app.core;

import android.view.SurfaceView;

public class SurfaceViewHost {
    public final SurfaceViewState viewState;
    public SurfaceView surfaceView;

    public SurfaceViewHost(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.viewState = new SurfaceViewState(this);
    }
}
