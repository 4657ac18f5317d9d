// Stand-in for a renamed class of CameraX (camera-camera2): Camera2ImplConfig's capture option keys.
package app.core;

import android.hardware.camera2.CameraCaptureSession;

/** Camera2 capture option keys. */
public final class CameraOptions {

    /** The capture request template (CameraDevice.TEMPLATE_*). */
    public static final OptionKey TEMPLATE_TYPE = OptionKey.create("camera2.captureConfig.templateType", Integer.class);
    /** The capture callback of the capture session. */
    public static final OptionKey CAPTURE_CALLBACK = OptionKey.create("camera2.cameraCaptureSession.captureCallback", CameraCaptureSession.CaptureCallback.class);

    private CameraOptions() {
    }
}
