package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.view.Surface;

/**
 * The local preview's client of the camera service ({@link CameraContext}): it binds to the
 * service, registers, and sets the surface of its frame sink as output, so the camera's frames
 * reach {@link DevicePreviewFragment#frameSink}. The cameras, the camera settings and the camera
 * status that the service reports go to the screen; the screen's camera changes go to the service.
 */
public final class PreviewCameraClient extends CameraServiceClient implements BinderCallback {
    public final ConnectionState connection;
    public final DevicePreviewFragment fragment;
    /** Output surface of the preview (on a texture), given to the service. */
    private SurfaceTexture texture;
    private Surface surface;

    public PreviewCameraClient(DevicePreviewFragment fragment, Context context, Looper looper) {
        super(context, looper, "preview");
        this.fragment = fragment;
        this.connection = new ConnectionState(context, this, ExecutorFactory.forLooper(looper));
    }

    @Override
    public void start() {
        this.texture = new SurfaceTexture(0);
        this.surface = new Surface(this.texture);
        CameraSensor.attach(this.surface, this.fragment.frameSink);
        this.connection.bind(Context.BIND_AUTO_CREATE, new Intent(this.context, CameraContext.class));
    }

    @Override
    public void stop() {
        if (this.callback != null) {
            setClientSurface(null);
            Bundle data = new Bundle();
            data.putString("action", "CAMG|UNREGISTER_CLIENT|REQ");
            sendRequest(data);
        }
        this.connection.unbind();
        this.callback = null;
        if (this.surface != null) {
            CameraSensor.detach(this.surface);
            this.surface.release();
            this.texture.release();
            this.surface = null;
        }
    }

    @Override
    public void onBinderReceived(IBinder binder) {
        this.callback = new Messenger(binder);
        Bundle data = new Bundle();
        data.putString("action", "CAMG|REGISTER_CLIENT|REQ");
        data.putString("clientName", (String) this.token);
        sendRequest(data);
        setClientSurface(this.surface);
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        if (!connected) {
            this.callback = null;
        }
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
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onRegistered() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void reconnect() {
    }

    @Override
    public Object currentValue() {
        return this.fragment;
    }
}
