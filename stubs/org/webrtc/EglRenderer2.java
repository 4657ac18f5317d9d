// Stand-in for the custom WebRTC library class org.webrtc.EglRenderer2 (the app's build of EglRenderer).
package org.webrtc;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * The renderer variant of the app's WebRTC build (live view, preview and recording surfaces); it
 * renders like {@link EglRenderer}. The static methods are its render-thread bodies.
 */
public class EglRenderer2 extends EglRenderer {

    public EglRenderer2(String name) {
        super(name);
    }

    /** Render-thread body of init. */
    public static void a(EglRenderer2 renderer, EglBase.Context sharedContext, int[] configAttributes) {
        renderer.initOnRenderThread(sharedContext, configAttributes);
    }

    /** Render-thread body of releaseEglSurface. */
    public static void d(EglRenderer2 renderer, Runnable completionCallback) {
        renderer.releaseSurfaceOnRenderThread(completionCallback);
    }

    /** Render-thread body of removeFrameListener. */
    public static void f(EglRenderer2 renderer, CountDownLatch latch, FrameListener listener) {
        renderer.removeListenerOnRenderThread(latch, listener);
    }

    /** Render-thread body of release. */
    public static void g(EglRenderer2 renderer, CountDownLatch cleanup) {
        renderer.releaseOnRenderThread(cleanup);
    }

    /** Last step of release: ends the render thread. */
    public static void h(EglRenderer2 renderer, Looper renderLooper) {
        renderLooper.quit();
    }
}
