package app.core;

import java.util.Map;

/**
 * Delivers a pair of values of device deviceId (the remote video size: width, height) to one
 * repository listener, on that listener's executor. A listener removed in the meantime hears
 * nothing.
 */
public final class IntPairTask extends RepositoryListenerTask {
    public final int first;
    public final int second;

    public IntPairTask(RecordingRepository repository, Map.Entry entry, long deviceId, int first, int second) {
        super(repository, entry, deviceId);
        this.first = first;
        this.second = second;
    }

    @Override
    protected void deliver(RecorderEventListener listener) {
        listener.onSize(deviceId, first, second);
    }
}
