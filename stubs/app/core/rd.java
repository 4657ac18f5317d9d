// Stand-in for a renamed class of CameraX (camera-camera2): CameraDeviceCompatApi23Impl.
package app.core;

import android.hardware.camera2.CameraDevice;

/**
 * Camera device wrapper used on API 23. Regular capture sessions are created as by the base
 * wrapper ({@link ObjectWrapper} kind 3); the reprocessable and high-speed session variants of
 * the library are not rebuilt in this copy.
 */
public class rd extends ObjectWrapper {
    public rd(CameraDevice cameraDevice, NearbyNotifierState handler) {
        super(cameraDevice, handler);
    }
}
