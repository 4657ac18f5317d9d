// Stand-in for a renamed interface of AndroidX CameraX camera2: Camera2CameraControlImpl.CaptureResultListener (checks each capture result; true removes the listener).
package app.core;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureCallback {
    /** Looks at a capture result; returns true when this listener is done and can be removed. */
    boolean checkFocusState(TotalCaptureResult result);

    default boolean matches(TotalCaptureResult result) {
        return checkFocusState(result);
    }
}
