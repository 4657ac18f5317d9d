// Stand-in for a renamed class of AndroidX CameraX camera2: the no-op CameraCaptureSession.CaptureCallback used when none is configured.
package app.core;

import android.hardware.camera2.CameraCaptureSession;

public class DefaultCaptureCallback extends CameraCaptureSession.CaptureCallback {
}
