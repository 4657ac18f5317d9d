package app.core;

import android.hardware.camera2.CameraCharacteristics;

/** Gives the characteristics of a camera by its id. */
public interface CameraCharacteristicsProvider {
    /** @throws CameraAccessFailure when the camera cannot be asked */
    CameraCharacteristics getCharacteristics(String cameraId) throws CameraAccessFailure;
}
