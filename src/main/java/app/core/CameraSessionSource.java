/*
 * Declares what a capture session takes from its source: surfaces, executor, state callback,
 * handle, camera status, and a replaceable request callback link.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

public interface CameraSessionSource {
    /**
     * Hook through which a built capture request is handed to the source.
     */
    void applyRequest(CaptureRequest captureRequest);

    List getSurfaces();

    CaptureCallbackLink getRequestCallback();

    Executor getExecutor();
    
    CameraCaptureSession.StateCallback getStateCallback();

    Object getHandle();

    int getCameraStatus();

    void setRequestCallback(CaptureCallbackLink captureCallbackLink);
}
