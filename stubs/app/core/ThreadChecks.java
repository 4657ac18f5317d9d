// Stand-in for R8-merged static helpers of CameraX (camera-core: Threads.checkMainThread, GLUtils initialized/GL-thread checks).
package app.core;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/** Thread and renderer-state checks. */
public final class ThreadChecks {

    private ThreadChecks() {
    }

    public static void checkMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    /** Throws unless the renderer's initialized flag has the expected value. */
    public static void checkFlag(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected
                    ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void setFlag(AtomicBoolean initialized, boolean expected) {
        checkFlag(initialized, expected);
    }

    /** Throws unless called on the given GL thread. */
    public static void checkThread(Thread glThread) {
        if (glThread != Thread.currentThread()) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
