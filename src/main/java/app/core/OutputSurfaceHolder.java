package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * A SurfaceHolder around a surface that no view owns, such as a MediaRecorder's input surface, so
 * that an EGL renderer can draw into it. Only getSurface() does work; the view callbacks are
 * no-ops.
 */
public final class OutputSurfaceHolder implements SurfaceHolder {
    public Surface surface;

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public void addCallback(SurfaceHolder.Callback callback) {
    }

    @Override
    public void removeCallback(SurfaceHolder.Callback callback) {
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void setType(int type) {
    }

    @Override
    public void setFixedSize(int width, int height) {
    }

    @Override
    public void setSizeFromLayout() {
    }

    @Override
    public void setFormat(int format) {
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }

    @Override
    public Canvas lockCanvas() {
        return null;
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return null;
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
    }

    @Override
    public Rect getSurfaceFrame() {
        return null;
    }
}
