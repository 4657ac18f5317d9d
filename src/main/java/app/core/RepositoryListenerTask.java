package app.core;

import java.util.Map;

/**
 * Delivers something of device deviceId to one repository listener (the key of entry), on that
 * listener's executor. A listener removed in the meantime hears nothing.
 */
public abstract class RepositoryListenerTask implements Runnable {
    public final RecordingRepository repository;
    public final Map.Entry entry;
    public final long deviceId;

    protected RepositoryListenerTask(RecordingRepository repository, Map.Entry entry, long deviceId) {
        this.repository = repository;
        this.entry = entry;
        this.deviceId = deviceId;
    }

    /** Hands the value to the listener, which is still registered. */
    protected abstract void deliver(RecorderEventListener listener);

    @Override
    public final void run() {
        Object listener = this.entry.getKey();
        if (this.repository.containsListener(listener)) {
            deliver((RecorderEventListener) listener);
        }
    }
}
