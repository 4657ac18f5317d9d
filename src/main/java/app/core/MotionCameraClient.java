package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

/**
 * The motion detector's client of the camera service ({@link CameraContext}): it binds to the
 * service, registers as a client, and gives its listener (the detector) the cameras, the active
 * camera's settings and the device orientation that the service reports. A camera restart clears
 * the detector, so frames of the old camera are not diffed against the new one.
 */
public final class MotionCameraClient extends CameraServiceClient implements BinderCallback {
    public final ConnectionState connection;
    /** The detector the camera state goes to; null: the reports are ignored. */
    private MotionDetector listener;

    public MotionCameraClient(Context context, Looper looper) {
        super(context, looper, "motionSensor");
        this.connection = new ConnectionState(context, this, ExecutorFactory.forLooper(looper));
    }

    public synchronized void setListener(MotionDetector listener) {
        this.listener = listener;
    }

    private synchronized MotionDetector listener() {
        return this.listener;
    }

    @Override
    public void start() {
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
    }

    @Override
    public void onBinderReceived(IBinder binder) {
        this.callback = new Messenger(binder);
        Bundle data = new Bundle();
        data.putString("action", "CAMG|REGISTER_CLIENT|REQ");
        data.putString("clientName", (String) this.token);
        sendRequest(data);
        // The camera draws the frames into the surface of the frame source.
        MotionDetector detector = listener();
        if (detector != null && detector.renderer != null) {
            setClientSurface(detector.renderer.surface);
        }
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        if (!connected) {
            this.callback = null;
        }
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
        return listener();
    }
}
