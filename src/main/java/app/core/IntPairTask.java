package app.core;

import java.util.Map;

/**
 * Delivers a pair of values of device deviceId (the remote video size: width, height) to one
 * repository listener, on that listener's executor. A listener removed in the meantime hears
 * nothing.
 */
public final class IntPairTask implements Runnable {
    public final RecordingRepository repository;
    public final Map.Entry entry;
    public final long deviceId;
    public final int first;
    public final int second;

    public IntPairTask(RecordingRepository repository, Map.Entry entry, long deviceId, int first, int second) {
        this.repository = repository;
        this.entry = entry;
        this.deviceId = deviceId;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        Object listener = entry.getKey();
        if (repository.containsListener(listener)) {
            ((RecorderEventListener) listener).onSize(deviceId, first, second);
        }
    }
}
