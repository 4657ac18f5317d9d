// Stand-in for a renamed class of CameraX (camera-camera2): CaptureSession (its close path).
package app.core;

/**
 * A capture session's state under lock. helper is the session's request processor, stopped when
 * a close fails; finishClose ends the session.
 */
public class CaptureSessionController {

    /** Something that can be stopped. */
    public interface Stoppable {
        void stop();
    }

    public final Object lock = new Object();
    public Stoppable helper;
    public int state;
    public boolean closed;

    public CaptureSessionController(Stoppable helper) {
        this.helper = helper;
    }

    public void finishClose() {
        synchronized (this.lock) {
            this.closed = true;
        }
    }
}
