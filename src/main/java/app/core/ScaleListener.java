package app.core;

import android.view.ScaleGestureDetector;

/**
 * Pinch zoom of the live video of a camera screen: kind 0 zooms the renderer of a
 * {@link DevicePreviewFragment}, kind 1 the one of a {@link RemoteDeviceVideoFragment}.
 * The zoom is kept between 1x and 8x.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public static final float MIN_ZOOM = 1f;
    public static final float MAX_ZOOM = 8f;

    public final int kind;
    public final Object target;

    public ScaleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        org.webrtc.SurfaceEglRenderer2 renderer;
        if (this.kind == 0) {
            renderer = ((DevicePreviewFragment) this.target).surfaceRenderer;
        } else {
            renderer = ((RemoteDeviceVideoFragment) this.target).surfaceRenderer;
        }
        if (renderer == null) {
            return false;
        }
        float zoom = renderer.getZoom() * detector.getScaleFactor();
        renderer.setZoom(Math.max(MIN_ZOOM, Math.min(zoom, MAX_ZOOM)));
        return true;
    }
}
