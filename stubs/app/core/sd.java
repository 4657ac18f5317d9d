// Stand-in for a renamed class of CameraX (camera-camera2): CameraDeviceCompatApi24Impl.
package app.core;

import android.hardware.camera2.CameraDevice;

/**
 * Camera device wrapper used on API 24 to 27. Capture sessions are created as by {@link rd};
 * the output-configuration variants of the library are not rebuilt in this copy.
 */
public class sd extends rd {
    public sd(CameraDevice cameraDevice, NearbyNotifierState handler) {
        super(cameraDevice, handler);
    }
}
