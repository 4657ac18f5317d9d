// Stand-in for the WebRTC library class org.webrtc.SurfaceEglRenderer2.
package org.webrtc;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.SurfaceHolder;

import java.util.concurrent.CountDownLatch;

/**
 * An EglRenderer2 that follows a SurfaceHolder: it draws on the holder's surface while it exists.
 * The picture can be zoomed about the view centre and panned: the position is the offset of the
 * shown centre from the frame centre, in frame widths/heights (y up).
 */
public class SurfaceEglRenderer2 extends EglRenderer2 implements SurfaceHolder.Callback {
    private volatile float zoom = 1f;
    private volatile PointF position = new PointF();

    public SurfaceEglRenderer2(String name) {
        super(name);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        createEglSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The size is taken from the surface at each draw.
    }

    /** Blocks until the renderer no longer uses the surface. */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CountDownLatch completion = new CountDownLatch(1);
        releaseEglSurface(completion::countDown);
        awaitUninterruptibly(completion);
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    /** A copy of the current position. */
    public PointF getPosition() {
        PointF current = position;
        return new PointF(current.x, current.y);
    }

    public void setPosition(PointF position) {
        this.position = new PointF(position.x, position.y);
    }

    @Override
    protected void prepareCanvas(Canvas canvas) {
        float w = canvas.getWidth();
        float h = canvas.getHeight();
        PointF offset = position;
        canvas.drawColor(Color.BLACK);
        canvas.translate(w / 2f, h / 2f);
        canvas.scale(zoom, zoom);
        canvas.translate(-w / 2f - offset.x * w, -h / 2f + offset.y * h);
    }
}
