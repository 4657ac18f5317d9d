package app.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;

/**
 * The local preview's client of the camera service ({@link CameraContext}): it binds to the
 * service, registers, and sets the surface of its frame sink as output, so the camera's frames
 * reach {@link DevicePreviewFragment#frameSink}. The cameras, the camera settings and the camera
 * status that the service reports go to the screen; the screen's camera changes go to the service.
 */
public final class PreviewCameraClient extends BoundCameraClient {
    public final DevicePreviewFragment fragment;
    /** Output surface of the preview (on a texture), given to the service. */
    private SurfaceTexture texture;
    private Surface surface;

    public PreviewCameraClient(DevicePreviewFragment fragment, Context context, Looper looper) {
        super(context, looper, "preview");
        this.fragment = fragment;
    }

    @Override
    public void start() {
        this.texture = new SurfaceTexture(0);
        this.surface = new Surface(this.texture);
        CameraSensor.attach(this.surface, this.fragment.frameSink);
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        this.callback = null;
        if (this.surface != null) {
            CameraSensor.detach(this.surface);
            this.surface.release();
            this.texture.release();
            this.surface = null;
        }
    }

    @Override
    protected Surface clientSurface() {
        return this.surface;
    }

    /** The cameras of the phone; each one's frames are turned by its sensor orientation and mirrored when it faces the user. */
    @Override
    public void handleMessage(CameraCapabilities cameraCapabilities) {
        for (Object item : cameraCapabilities.formats) {
            CameraFormat camera = (CameraFormat) item;
            camera.cameraId = camera.id;
            camera.sensorOrientation = camera.sensorRotation = camera.orientation;
            camera.rotation = camera.orientation;
            camera.mirrored = camera.frontFacing;
            camera.supportsNightVisionAuto = camera.supportsNightAuto;
        }
        this.fragment.cameraCapabilities = cameraCapabilities;
        this.fragment.updateStatusText();
    }

    @Override
    public void onCameraStatus(boolean first, CameraSettings cameraSettings) {
        this.fragment.cameraSettings.update(cameraSettings);
        this.fragment.updateStatusText();
    }

    @Override
    public void onError(int status) {
        this.fragment.cameraStatus = status;
        this.fragment.updateStatusText();
    }

    @Override
    public void onStatus(int orientation) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public Object currentValue() {
        return this.fragment;
    }
}
