// Stand-in for a renamed class of AndroidX CameraX camera2 (camera-camera2): the capture callback attached to a session's repeating request.
package app.core;

import android.hardware.camera2.CameraCaptureSession;

/**
 * The capture callback that a camera session source hands its requests to.
 */
public class CaptureCallbackLink extends CameraCaptureSession.CaptureCallback {
}
