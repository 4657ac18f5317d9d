package app.core;

import android.content.Context;
import android.os.Looper;
import android.view.Surface;

/**
 * The motion detector's client of the camera service ({@link CameraContext}): it binds to the
 * service, registers as a client, and gives its listener (the detector) the cameras, the active
 * camera's settings and the device orientation that the service reports. A camera restart clears
 * the detector, so frames of the old camera are not diffed against the new one.
 */
public final class MotionCameraClient extends ListenerCameraClient<MotionDetector> {
    public MotionCameraClient(Context context, Looper looper) {
        super(context, looper, "motionSensor");
    }

    @Override
    protected Surface clientSurface() {
        // The camera draws the frames into the surface of the frame source.
        MotionDetector detector = listener();
        return detector == null || detector.renderer == null ? null : detector.renderer.surface;
    }

    @Override
    public void handleMessage(CameraCapabilities cameraCapabilities) {
        MotionDetector detector = listener();
        if (detector != null) {
            detector.motionRegions = cameraCapabilities;
        }
    }

    @Override
    public void onCameraStatus(boolean first, CameraSettings cameraSettings) {
        MotionDetector detector = listener();
        if (detector != null) {
            detector.activeRegion.update(cameraSettings);
        }
    }

    /** The device orientation in degrees. */
    @Override
    public void onStatus(int orientation) {
        MotionDetector detector = listener();
        if (detector != null) {
            detector.frameCounter = orientation;
        }
    }

    /** The camera restarts (CAMG|CAMERA_RESTARTING|IND); the acknowledgement follows. */
    @Override
    public void onStart() {
        MotionDetector detector = listener();
        if (detector != null) {
            detector.reset(true);
        }
    }
}
