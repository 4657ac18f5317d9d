package app.core;

import java.util.Map;

/**
 * Delivers an int state of device deviceId (kind 0: a status value, kind 1: a second int state
 * such as the orientation) to one repository listener, on that listener's executor. A listener
 * removed in the meantime hears nothing.
 */
public final class StatusTask implements Runnable {
    public final RecordingRepository repository;
    public final Map.Entry entry;
    public final long deviceId;
    public final int value;
    public final int kind;

    public StatusTask(RecordingRepository repository, Map.Entry entry, long deviceId, int value, int kind) {
        this.repository = repository;
        this.entry = entry;
        this.deviceId = deviceId;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object listener = this.entry.getKey();
        if (this.repository.containsListener(listener)) {
            // setFps is the first name of the listener's int-value chain.
            ((RecorderEventListener) listener).setFps(this.deviceId, this.value);
        }
    }
}
