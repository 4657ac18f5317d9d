package app.core;

import android.content.Intent;
import android.os.Looper;

/**
 * The call's client of the permanent recorder service ({@link DownloadService}): the settings a
 * viewer sets (permarecorder-settings-set) go to the service, and the service's state and settings
 * go to the viewers (permarecorder-state-changed, permarecorder-settings-changed).
 */
public final class CallPermaClient extends CameraClient implements CallSession.SettingsTarget {
    private final CallSession session;
    /** The service's settings: all of them first, each change merged in. */
    private final TaggedHolder2 settings = new TaggedHolder2(7, false);

    public CallPermaClient(CallSession session, Looper looper) {
        super(session.context, looper, 1);
        this.session = session;
    }

    /** Binds the service while it runs (flags 0: the binding does not start it). */
    public void start() {
        this.connector.bind(0, new Intent(this.context, DownloadService.class));
    }

    @Override
    public void apply(String id, Object value) {
        RecorderSettings s = (RecorderSettings) value;
        // The request handler's names: remainingSpace/totalSpace are the local/cloud limits,
        // consumers the frame rate and fps the file length.
        sendRecordingSettings(id, new TaggedHolder2(s.fps, s.autostart, s.remainingSpace, s.totalSpace,
                s.recordingQuality, s.consumers, 7));
    }

    @Override
    public void sendTo(RemoteRpcChannel channel) {
        channel.sendPermaRecorderState(this.connected);
        if (this.connected) {
            channel.sendPermaRecorderSettings(false, this.settings);
        }
    }

    @Override
    public void onConnected() {
        for (CameraSession2 viewer : this.session.viewers()) {
            viewer.channel.sendPermaRecorderState(true);
        }
    }

    @Override
    public void onDisconnected() {
        for (CameraSession2 viewer : this.session.viewers()) {
            viewer.channel.sendPermaRecorderState(false);
        }
    }

    @Override
    public void onStateChanged(boolean first, MotionSensorStatus status) {
    }

    @Override
    public void onSettingsChanged(boolean first, Pool parcel) {
    }

    @Override
    public void startMonitoring(String requestId, MotionSensorSettings settings, boolean first) {
    }

    @Override
    public void updateSettings(boolean first, String requestId, TaggedHolder2 pairs) {
        // The service's settings (all of them first, then each change) go to every viewer.
        this.settings.mergeFrom(pairs);
        for (CameraSession2 viewer : this.session.viewers()) {
            viewer.channel.sendPermaRecorderSettings(requestId != null && requestId.equals(viewer.recorderId), pairs);
        }
    }
}
