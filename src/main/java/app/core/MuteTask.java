package app.core;

import java.util.Map;

/**
 * Delivers an on/off state of device deviceId (kind 0: the first switch, such as the motion
 * sensor; kind 1: the second, such as the permanent recorder) to one repository listener, on that
 * listener's executor. A listener removed in the meantime hears nothing.
 */
public final class MuteTask extends RepositoryListenerTask {
    public final boolean value;
    public final int kind;

    public MuteTask(RecordingRepository repository, Map.Entry entry, long deviceId, boolean value, int kind) {
        super(repository, entry, deviceId);
        this.value = value;
        this.kind = kind;
    }

    @Override
    protected void deliver(RecorderEventListener listener) {
        // setAudioChannels and setDuration are the first names of the listener's two on/off chains.
        if (this.kind == 1) {
            listener.setDuration(this.deviceId, this.value);
        } else {
            listener.setAudioChannels(this.deviceId, this.value);
        }
    }
}
