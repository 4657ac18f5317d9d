// Stand-in for a renamed class of the bundled CameraX core (CameraCaptureCallback): callbacks of one capture.
package app.core;

/** Capture callbacks; every method does nothing unless overridden. */
public abstract class CaptureListener {

    public void onCaptureStarted(int captureConfigId) {
    }

    public void onCaptureCompleted(int captureConfigId, Object result) {
    }

    public void onCaptureFailed(int captureConfigId, Object failure) {
    }

    public void onCaptureCancelled(int captureConfigId) {
    }
}
