// Stand-in for a renamed class of CameraX (camera-camera2): CameraDeviceCompatApi28Impl.
package app.core;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.Objects;

/**
 * Camera device wrapper used on API 28 and up: the session is created from the platform
 * SessionConfiguration that the session config wraps, so no handler is needed.
 */
public class td extends sd {
    public td(CameraDevice cameraDevice, NearbyNotifierState handler) {
        super(cameraDevice, handler);
    }

    @Override
    public void createCaptureSession(SessionConfig sessionConfiguration) throws CameraSessionException {
        CameraDevice cameraDevice = (CameraDevice) this.target;
        SessionConfiguration configuration = (SessionConfiguration) sessionConfiguration.impl.getHandle();
        Objects.requireNonNull(configuration);
        try {
            cameraDevice.createCaptureSession(configuration);
        } catch (CameraAccessException e) {
            throw new CameraSessionException(e);
        }
    }
}
