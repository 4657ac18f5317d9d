// Stand-in for a renamed class of CameraX (camera-camera2): a wrapper that forwards a session state callback on an executor.
package app.core;

public class SessionCallbackHolder {
    /** The wrapped CameraCaptureSession.StateCallback. */
    public final Object callback;

    public SessionCallbackHolder(Object callback) {
        this.callback = callback;
    }
}
