// Stand-in for a renamed class of the bundled CameraX camera2 interop: wraps a CameraCaptureSession.CaptureCallback.
package app.core;

/** Holds the wrapped capture callback; callers cast it to CameraCaptureSession.CaptureCallback. */
public final class CaptureCallbackWrapper {
    public final Object callback;

    public CaptureCallbackWrapper(Object callback) {
        this.callback = callback;
    }
}
