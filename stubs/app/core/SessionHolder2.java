// Stand-in for a renamed class of the bundled CameraX camera2 (CaptureSession / SynchronizedCaptureSession).
package app.core;

import java.util.ArrayList;

/**
 * A capture session as seen by the device error handler: a lock, the open flag and the deferred
 * surfaces to close when the camera device fails.
 */
public class SessionHolder2 {
    public final Object lock = new Object();
    public ArrayList deferredSurfaces;
    public boolean open;

    public boolean isOpen() {
        synchronized (lock) {
            return open;
        }
    }

    public void debugLog(String message) {
        android.util.Log.d("SyncCaptureSessionBase", "[" + this + "] " + message);
    }
}
