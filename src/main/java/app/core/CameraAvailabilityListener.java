/*
 * Mirrors the system's availability callbacks for one camera id into the available flag, and asks
 * the controller to reopen the camera when it comes back.
 */
package app.core;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {
    public final CameraController controller;
    public final String cameraId;
    public boolean available = true;

    public CameraAvailabilityListener(CameraController controller, String cameraId) {
        this.controller = controller;
        this.cameraId = cameraId;
    }

    public final void onCameraAvailable(String str) {
        if (this.cameraId.equals(str)) {
            this.available = true;
            // The camera is reopened only when the controller is in state 4; in any other state,
            // regaining the camera just updates the flag.
            if (this.controller.state == 4) {
                this.controller.openCamera(false);
            }
        }
    }

    public final void onCameraUnavailable(String str) {
        if (this.cameraId.equals(str)) {
            this.available = false;
        }
    }
}
