package app.core;

import org.webrtc.VideoFrame;

import java.util.Map;

/**
 * Delivers one event object of device deviceId to one repository listener, on that listener's
 * executor. The listener callback is chosen by the event's type (camera settings, capabilities,
 * motion sensor settings or status, device info, log record, pool, video frame); kind tells which
 * device callback produced it. A listener removed in the meantime hears nothing.
 */
public final class EventTask extends RepositoryListenerTask {
    public final Object event;
    public final int kind;

    public EventTask(RecordingRepository repository, Map.Entry entry, long deviceId, Object event, int kind) {
        super(repository, entry, deviceId);
        this.event = event;
        this.kind = kind;
    }

    @Override
    protected void deliver(RecorderEventListener listener) {
        Object value = this.event;
        long id = this.deviceId;
        if (value instanceof VideoFrame) {
            listener.onFrame((VideoFrame) value, id);
        } else if (value instanceof CameraSettings) {
            listener.setCodec(id, (CameraSettings) value);
        } else if (value instanceof CameraCapabilities) {
            listener.setHeight(id, (CameraCapabilities) value);
        } else if (value instanceof MotionSensorStatus) {
            listener.setAudioRate(id, (MotionSensorStatus) value);
        } else if (value instanceof MotionSensorSettings) {
            listener.setMuted(id, false, (MotionSensorSettings) value);
        } else if (value instanceof RemoteDevice) {
            listener.setSource(id, (RemoteDevice) value);
        } else if (value instanceof LogRecord) {
            listener.onLogRecord(id, (LogRecord) value);
        } else if (value instanceof Pool) {
            listener.setWidth(id, (Pool) value);
        }
    }
}
