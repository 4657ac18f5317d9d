// Stand-in for a renamed class of CameraX (camera-core): DeferrableSurface.
package app.core;

/**
 * A surface that a capture session uses once it is ready; close marks it closed so that it is
 * not used again. Closing twice has no further effect.
 */
public class DeferrableSurface {
    public final Object lock = new Object();
    public boolean closed;

    public void close() {
        synchronized (this.lock) {
            this.closed = true;
        }
    }

    public boolean isClosed() {
        synchronized (this.lock) {
            return this.closed;
        }
    }
}
