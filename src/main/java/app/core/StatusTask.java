package app.core;

import java.util.Map;

/**
 * Delivers an int state of device deviceId (kind 0: a status value, kind 1: a second int state
 * such as the orientation) to one repository listener, on that listener's executor. A listener
 * removed in the meantime hears nothing.
 */
public final class StatusTask extends RepositoryListenerTask {
    public final int value;
    public final int kind;

    public StatusTask(RecordingRepository repository, Map.Entry entry, long deviceId, int value, int kind) {
        super(repository, entry, deviceId);
        this.value = value;
        this.kind = kind;
    }

    @Override
    protected void deliver(RecorderEventListener listener) {
        // setFps and setOffset are the first names of the listener's two int-value chains.
        if (this.kind == 1) {
            listener.setOffset(this.deviceId, this.value);
        } else {
            listener.setFps(this.deviceId, this.value);
        }
    }
}
