package app.core;

import android.content.Context;
import android.os.Looper;
import android.view.Surface;

import java.util.List;

/**
 * The permanent recorder's client of the camera service ({@link CameraContext}), as
 * {@link MotionCameraClient} is the motion sensor's: it binds to the service, registers as a
 * client, and gives the recorder state the cameras, the camera in use and the device
 * orientation. A camera restart ends the file being recorded, so the next frame starts a new one.
 */
public final class PermaCameraClient extends ListenerCameraClient<PermaRecorderState> {
    public PermaCameraClient(Context context, Looper looper) {
        super(context, looper, "permaRecorder");
    }

    @Override
    protected Surface clientSurface() {
        // The camera draws the frames into the surface of the frame source.
        PermaRecorderState state = listener();
        return state == null || state.frameSource == null ? null : state.frameSource.surface;
    }

    @Override
    public void handleMessage(CameraCapabilities cameraCapabilities) {
        PermaRecorderState state = listener();
        if (state != null) {
            state.cameraFormats = (List<CameraFormat>) cameraCapabilities.formats;
        }
    }

    @Override
    public void onCameraStatus(boolean first, CameraSettings cameraSettings) {
        PermaRecorderState state = listener();
        if (state != null && cameraSettings.cameraId != null) {
            state.activeCameraId = cameraSettings.cameraId;
        }
    }

    /** The device orientation in degrees. */
    @Override
    public void onStatus(int orientation) {
        PermaRecorderState state = listener();
        if (state != null) {
            state.rotationOffset = orientation;
        }
    }

    /** The camera restarts (CAMG|CAMERA_RESTARTING|IND); the acknowledgement follows. */
    @Override
    public void onStart() {
        PermaRecorderState state = listener();
        if (state != null) {
            state.stopRecording(true);
        }
    }
}
