package app.core;

import android.content.Intent;
import android.os.Looper;

/**
 * The call's client of the motion sensor service ({@link smsf}): the settings a viewer sets
 * (motionsensor-settings-set) go to the service, and the service's state and settings go to the
 * viewers (motionsensor-status-changed, motionsensor-settings-changed).
 */
public final class CallMotionClient extends CameraClient implements CallSession.SettingsTarget {
    private final CallSession session;
    /** The service's settings: all of them first, each change merged in. */
    private final MotionSensorSettings settings = new MotionSensorSettings();

    public CallMotionClient(CallSession session, Looper looper) {
        super(session.context, looper, 0);
        this.session = session;
    }

    /** Binds the service while it runs (flags 0: the binding does not start it). */
    public void start() {
        this.connector.bind(0, new Intent(this.context, smsf.class));
    }

    @Override
    public void apply(String id, Object value) {
        // The command fills the names of the viewer's message; the service request reads the
        // other names of the same settings, which merging fills.
        MotionSensorSettings s = new MotionSensorSettings();
        s.mergeFrom(value);
        sendAnalysisSettings(id, s);
    }

    @Override
    public void sendTo(RemoteRpcChannel channel) {
        channel.sendMotionSensorState(this.connected);
        if (this.connected) {
            channel.sendMotionSensorSettings(false, this.settings);
        }
    }

    @Override
    public void onConnected() {
        for (RemoteRpcChannel channel : this.session.channels()) {
            channel.sendMotionSensorState(true);
        }
    }

    @Override
    public void onDisconnected() {
        for (RemoteRpcChannel channel : this.session.channels()) {
            channel.sendMotionSensorState(false);
        }
    }

    @Override
    public void onStateChanged(boolean first, MotionSensorStatus status) {
        for (RemoteRpcChannel channel : this.session.channels()) {
            channel.sendMotionSensorStatus(status);
        }
    }

    @Override
    public void onSettingsChanged(boolean first, Pool parcel) {
    }

    @Override
    public void startMonitoring(String requestId, MotionSensorSettings settings, boolean first) {
        // The service's settings (all of them first, then each change) go to every viewer; the
        // viewer whose request made the change gets selfChange.
        MotionSensorSettings out = new MotionSensorSettings();
        out.mergeFrom(settings);
        this.settings.mergeFrom(out);
        for (CameraSession2 viewer : this.session.viewers()) {
            viewer.channel.sendMotionSensorSettings(requestId != null && requestId.equals(viewer.sensorId), out);
        }
    }

    @Override
    public void updateSettings(boolean first, String requestId, TaggedHolder2 pairs) {
    }
}
