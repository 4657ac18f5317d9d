package app.core;

import java.util.Map;

/**
 * Delivers a status value of device deviceId to one repository listener, on that listener's
 * executor. A listener removed in the meantime hears nothing.
 */
public final class StateTask implements Runnable {
    public final RecordingRepository repository;
    public final Map.Entry entry;
    public final long deviceId;
    public final int value;

    public StateTask(RecordingRepository repository, Map.Entry entry, long deviceId, int value) {
        this.repository = repository;
        this.entry = entry;
        this.deviceId = deviceId;
        this.value = value;
    }

    @Override
    public void run() {
        Object listener = entry.getKey();
        if (repository.containsListener(listener)) {
            ((RecorderEventListener) listener).onStatus(deviceId, value);
        }
    }
}
