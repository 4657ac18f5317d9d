// Stand-in for the WebRTC library class org.webrtc.SurfaceEglRenderer2.
package org.webrtc;

import android.view.SurfaceHolder;

import java.util.concurrent.CountDownLatch;

/** An EglRenderer2 that follows a SurfaceHolder: it draws on the holder's surface while it exists. */
public class SurfaceEglRenderer2 extends EglRenderer2 implements SurfaceHolder.Callback {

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
}
