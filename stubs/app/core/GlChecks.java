// Stand-in for a renamed static helper of CameraX (camera-core GLUtils): renderer initialized-state and GL-thread checks.
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Checks of the OpenGL renderer's state and thread. */
public final class GlChecks {

    private GlChecks() {
    }

    /** Throws unless the renderer's initialized flag has the expected value. */
    public static void checkState(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected
                    ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    /** Throws unless called on the given GL thread. */
    public static void checkThread(Thread glThread) {
        if (glThread != Thread.currentThread()) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
