package app.core;

import java.util.Map;

/**
 * Delivers a status value of device deviceId to one repository listener, on that listener's
 * executor. A listener removed in the meantime hears nothing.
 */
public final class StateTask extends RepositoryListenerTask {
    public final int value;

    public StateTask(RecordingRepository repository, Map.Entry entry, long deviceId, int value) {
        super(repository, entry, deviceId);
        this.value = value;
    }

    @Override
    protected void deliver(RecorderEventListener listener) {
        listener.onStatus(deviceId, value);
    }
}
