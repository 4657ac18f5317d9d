// Stand-in for the WebRTC library class org.webrtc.GlRectDrawer.
package org.webrtc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/** Draws a frame's pixels over the whole output; this stand-in draws with a Canvas. */
public class GlRectDrawer {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean released;

    /**
     * Draws {@code frame} rotated clockwise by {@code rotation} degrees, mirrored horizontally if
     * asked, and stretched to fill width x height.
     */
    void draw(Canvas canvas, Bitmap frame, int rotation, boolean mirror, int width, int height) {
        if (released) {
            return;
        }
        boolean swap = rotation % 180 != 0;
        float srcW = swap ? frame.getHeight() : frame.getWidth();
        float srcH = swap ? frame.getWidth() : frame.getHeight();
        Matrix m = new Matrix();
        m.postTranslate(-frame.getWidth() / 2f, -frame.getHeight() / 2f);
        m.postRotate(rotation);
        m.postScale((mirror ? -1f : 1f) * width / srcW, height / srcH);
        m.postTranslate(width / 2f, height / 2f);
        canvas.drawBitmap(frame, m, paint);
    }

    public void release() {
        released = true;
    }
}
