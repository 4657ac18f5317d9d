// Stand-in for a renamed class of AndroidX CameraX camera2: CaptureCallbackContainer (carries a camera2 capture callback as a CameraX capture listener).
package app.core;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Holds a camera2 capture callback so it can travel with CameraX's capture listeners; the
 * camera2 layer unwraps it and registers the callback itself.
 */
public final class CaptureCallbackAdapter extends CaptureListener {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackAdapter(CameraCaptureSession.CaptureCallback captureCallback) {
        if (captureCallback == null) {
            throw new NullPointerException("captureCallback is null");
        }
        this.captureCallback = captureCallback;
    }
}
