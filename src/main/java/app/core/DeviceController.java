package app.core;

import android.content.Context;
import android.os.Looper;

/**
 * Client of the motion sensor service for the motion sensor settings screen of the camera. It
 * binds the service through {@link #serviceConnection}; while the service runs
 * ({@link #running}) the screen's controls are enabled, and the service's status reports go to the
 * screen.
 */
public class DeviceController extends CameraClient {
    public final DeviceMotionSensorFragment fragment;
    /** The binding to the service; the screen binds it with the service's intent. */
    public final ServiceConnector serviceConnection;
    public boolean running;

    public DeviceController(DeviceMotionSensorFragment fragment, Context context, Looper looper, int flags) {
        super(context, looper, flags);
        this.fragment = fragment;
        this.serviceConnection = this.connector;
    }

    @Override
    public void onConnected() {
        this.running = true;
        DeviceMotionSensorFragment.setEnabledControls(this.fragment, true);
    }

    @Override
    public void onDisconnected() {
        this.running = false;
        DeviceMotionSensorFragment.setEnabledControls(this.fragment, false);
    }

    @Override
    public void onStateChanged(boolean first, MotionSensorStatus status) {
        // The page reads the status under its own names (suspended, suspendReason...).
        this.fragment.status.update(status);
        this.fragment.updateStatus(this.fragment.status);
    }

    @Override
    public void onSettingsChanged(boolean first, Pool parcel) {
    }

    @Override
    public void startMonitoring(String requestId, MotionSensorSettings settings, boolean first) {
        // The service's settings (all of them first, then each change) become the screen's; the
        // first ones are put into its controls.
        this.fragment.settings.mergeFrom(settings);
        if (first && this.fragment.getView() != null) {
            this.fragment.showSettings(this.fragment.getView());
        }
    }

    @Override
    public void updateSettings(boolean first, String requestId, TaggedHolder2 pairs) {
    }

    /** Unregisters from the service and ends the binding. */
    public void release() {
        unregister();
        this.running = false;
    }
}
