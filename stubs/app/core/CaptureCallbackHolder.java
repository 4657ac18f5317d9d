// Stand-in for a renamed class of the bundled CameraX camera2 interop: wraps a CameraCaptureSession.CaptureCallback.
package app.core;

/** Holds the wrapped capture callback; callers cast it to CameraCaptureSession.CaptureCallback. */
public final class CaptureCallbackHolder {
    public final Object callback;

    public CaptureCallbackHolder(Object callback) {
        this.callback = callback;
    }
}
