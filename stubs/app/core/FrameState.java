// Stand-in for a renamed class of CameraX (camera-core): the OpenGL renderer state of a surface processor.
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The renderer's state: flag tells whether it is initialized, thread is the GL thread it must be
 * used on, format is the input color format and surface the current output. reconfigure sets the
 * renderer up again for surface after the format changed.
 */
public class FrameState {
    public final Object flag = new AtomicBoolean(false);
    public Object thread;
    public Object format = ColorFormat.DEFAULT;
    public Object surface;
    /** How many times the renderer was set up again. */
    public int configureCount;

    public FrameState(Thread thread) {
        this.thread = thread;
    }

    /** Marks the renderer initialized on the calling thread. */
    public void init() {
        this.thread = Thread.currentThread();
        ((AtomicBoolean) this.flag).set(true);
    }

    public void reconfigure(Object surface) {
        this.surface = surface;
        this.configureCount++;
    }
}
