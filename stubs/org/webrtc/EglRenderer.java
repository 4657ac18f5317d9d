// Stand-in for the WebRTC library class org.webrtc.EglRenderer.
package org.webrtc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

/**
 * Renders video frames onto a Surface on its own render thread. Only the newest frame waits to
 * be drawn; an older pending one is dropped. This stand-in converts each I420 frame to a bitmap
 * and draws it with a Canvas through the {@link GlRectDrawer}.
 */
public class EglRenderer implements VideoSink {

    /** Receives one copy of the next rendered frame. */
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    private static final class ListenerAndScale {
        final FrameListener listener;
        final float scale;

        ListenerAndScale(FrameListener listener, float scale) {
            this.listener = listener;
            this.scale = scale;
        }
    }

    protected final String name;
    private final Object handlerLock = new Object();
    private Handler renderThreadHandler;
    private final Object frameLock = new Object();
    private VideoFrame pendingFrame;
    private final ArrayList<ListenerAndScale> frameListeners = new ArrayList<>();
    private volatile boolean mirror;
    // Render-thread state.
    private EglBase eglBase;
    private GlRectDrawer drawer;
    private Surface surface;

    public EglRenderer(String name) {
        this.name = name;
    }

    public void init(EglBase.Context sharedContext, int[] configAttributes, GlRectDrawer drawer) {
        synchronized (handlerLock) {
            if (renderThreadHandler != null) {
                throw new IllegalStateException(name + "Already initialized");
            }
            this.drawer = drawer;
            HandlerThread thread = new HandlerThread(name + "EglRenderer");
            thread.start();
            renderThreadHandler = new Handler(thread.getLooper());
            renderThreadHandler.post(() -> initOnRenderThread(sharedContext, configAttributes));
        }
    }

    void initOnRenderThread(EglBase.Context sharedContext, int[] configAttributes) {
        eglBase = EglBase.create(sharedContext, configAttributes);
    }

    /** Draws from now on to {@code surface}. */
    public void createEglSurface(Surface surface) {
        postToRenderThread(() -> this.surface = surface);
    }

    /** Stops drawing to the surface, then runs {@code completionCallback}. */
    public void releaseEglSurface(Runnable completionCallback) {
        synchronized (handlerLock) {
            if (renderThreadHandler != null) {
                renderThreadHandler.postAtFrontOfQueue(() -> f(this, completionCallback));
                return;
            }
        }
        completionCallback.run();
    }

    /** Frees the render thread; blocks until it has let go of its resources. */
    public void release() {
        CountDownLatch cleanup = new CountDownLatch(1);
        synchronized (handlerLock) {
            if (renderThreadHandler == null) {
                return;
            }
            renderThreadHandler.postAtFrontOfQueue(() -> e(this, cleanup));
            Looper looper = renderThreadHandler.getLooper();
            renderThreadHandler.post(looper::quit);
            renderThreadHandler = null;
        }
        awaitUninterruptibly(cleanup);
        synchronized (frameLock) {
            if (pendingFrame != null) {
                pendingFrame.release();
                pendingFrame = null;
            }
        }
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void addFrameListener(FrameListener listener, float scale) {
        postToRenderThread(() -> frameListeners.add(new ListenerAndScale(listener, scale)));
    }

    /** Blocks until the listener is removed on the render thread. */
    public void removeFrameListener(FrameListener listener) {
        CountDownLatch latch = new CountDownLatch(1);
        synchronized (handlerLock) {
            if (renderThreadHandler == null) {
                return;
            }
            if (Thread.currentThread() == renderThreadHandler.getLooper().getThread()) {
                throw new RuntimeException("removeFrameListener must not be called on the render thread.");
            }
            renderThreadHandler.postAtFrontOfQueue(() -> b(this, latch, listener));
        }
        awaitUninterruptibly(latch);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        synchronized (handlerLock) {
            if (renderThreadHandler == null) {
                return;
            }
            synchronized (frameLock) {
                if (pendingFrame != null) {
                    pendingFrame.release();
                }
                pendingFrame = frame;
                frame.retain();
            }
            renderThreadHandler.post(this::renderFrameOnRenderThread);
        }
    }

    void postToRenderThread(Runnable runnable) {
        synchronized (handlerLock) {
            if (renderThreadHandler != null) {
                renderThreadHandler.post(runnable);
            }
        }
    }

    void releaseOnRenderThread(CountDownLatch cleanup) {
        if (drawer != null) {
            drawer.release();
            drawer = null;
        }
        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }
        surface = null;
        frameListeners.clear();
        cleanup.countDown();
    }

    void releaseSurfaceOnRenderThread(Runnable completionCallback) {
        surface = null;
        completionCallback.run();
    }

    void removeListenerOnRenderThread(CountDownLatch latch, FrameListener listener) {
        latch.countDown();
        Iterator<ListenerAndScale> iter = frameListeners.iterator();
        while (iter.hasNext()) {
            if (iter.next().listener == listener) {
                iter.remove();
            }
        }
    }

    private void renderFrameOnRenderThread() {
        VideoFrame frame;
        synchronized (frameLock) {
            frame = pendingFrame;
            pendingFrame = null;
        }
        if (frame == null) {
            return;
        }
        try {
            Surface target = surface;
            // The consumer behind the surface (an encoder's input surface) takes what is drawn.
            VideoSink consumer = target == null ? null : app.core.CameraSensor.consumer(target);
            if (consumer != null) {
                consumer.onFrame(frame);
            }
            boolean draw = target != null && target.isValid() && drawer != null;
            if (!draw && frameListeners.isEmpty()) {
                return;
            }
            VideoFrame.I420Buffer i420 = frame.getBuffer().toI420();
            Bitmap bitmap;
            try {
                bitmap = toBitmap(i420);
            } finally {
                i420.release();
            }
            if (draw) {
                try {
                    Canvas canvas = target.lockCanvas(null);
                    try {
                        prepareCanvas(canvas);
                        drawer.draw(canvas, bitmap, frame.getRotation(), mirror, canvas.getWidth(), canvas.getHeight());
                    } finally {
                        target.unlockCanvasAndPost(canvas);
                    }
                } catch (IllegalArgumentException | IllegalStateException e) {
                    // The surface went away between the check and the draw; the frame is dropped.
                }
            }
            notifyListeners(bitmap, frame.getRotation());
        } finally {
            frame.release();
        }
    }

    /** Called on the render thread before a frame is drawn on the surface; sets up the canvas transform. */
    protected void prepareCanvas(Canvas canvas) {
    }

    private void notifyListeners(Bitmap bitmap, int rotation) {
        Iterator<ListenerAndScale> iter = frameListeners.iterator();
        while (iter.hasNext()) {
            ListenerAndScale item = iter.next();
            iter.remove();
            boolean swap = rotation % 180 != 0;
            int w = (int) (item.scale * (swap ? bitmap.getHeight() : bitmap.getWidth()));
            int h = (int) (item.scale * (swap ? bitmap.getWidth() : bitmap.getHeight()));
            if (w == 0 || h == 0) {
                item.listener.onFrame(null);
                continue;
            }
            Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            new GlRectDrawer().draw(new Canvas(out), bitmap, rotation, mirror, w, h);
            item.listener.onFrame(out);
        }
    }

    /** Converts I420 (BT.601, limited range) to an ARGB bitmap. */
    static Bitmap toBitmap(VideoFrame.I420Buffer buffer) {
        int width = buffer.getWidth();
        int height = buffer.getHeight();
        java.nio.ByteBuffer y = buffer.getDataY();
        java.nio.ByteBuffer u = buffer.getDataU();
        java.nio.ByteBuffer v = buffer.getDataV();
        int sy = buffer.getStrideY();
        int su = buffer.getStrideU();
        int sv = buffer.getStrideV();
        int[] argb = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int yy = (y.get(row * sy + col) & 0xff) - 16;
                int uu = (u.get((row / 2) * su + col / 2) & 0xff) - 128;
                int vv = (v.get((row / 2) * sv + col / 2) & 0xff) - 128;
                int c = 298 * Math.max(yy, 0);
                int r = clamp((c + 409 * vv + 128) >> 8);
                int g = clamp((c - 100 * uu - 208 * vv + 128) >> 8);
                int b = clamp((c + 516 * uu + 128) >> 8);
                argb[row * width + col] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }

    static void awaitUninterruptibly(CountDownLatch latch) {
        boolean interrupted = false;
        while (true) {
            try {
                latch.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /** Render-thread body of removeFrameListener. */
    public static void b(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        renderer.removeListenerOnRenderThread(latch, listener);
    }

    /** Render-thread body of release. */
    public static void e(EglRenderer renderer, CountDownLatch cleanup) {
        renderer.releaseOnRenderThread(cleanup);
    }

    /** Render-thread body of releaseEglSurface. */
    public static void f(EglRenderer renderer, Runnable completionCallback) {
        renderer.releaseSurfaceOnRenderThread(completionCallback);
    }
}
