package app.core;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Work for the worker thread of the {@link RecordingRepository} (the device list of the remote
 * side). The kind says what to do:
 * <ul>
 *   <li>2: start: the account and the poll of the device list ({@link RecordingRepository#start()});</li>
 *   <li>0 without a device: shut down: every device connection is closed and the pending
 *   callbacks are dropped;</li>
 *   <li>0 with a device: open the connection to that device;</li>
 *   <li>7: take a statistics sample of the connection to a device and hand it to the consumer
 *   (null when the device is not connected).</li>
 * </ul>
 */
public final class RepositoryTask implements Runnable {
    public final RecordingRepository repository;
    public final long deviceId;
    public final boolean hasDevice;
    public final Executor callbackExecutor;
    public final Consumer consumer;
    public final int kind;

    public RepositoryTask(RecordingRepository repository, int kind) {
        this.repository = repository;
        this.deviceId = 0L;
        this.hasDevice = false;
        this.callbackExecutor = null;
        this.consumer = null;
        this.kind = kind;
    }

    public RepositoryTask(RecordingRepository repository, long deviceId, int kind) {
        this.repository = repository;
        this.deviceId = deviceId;
        this.hasDevice = true;
        this.callbackExecutor = null;
        this.consumer = null;
        this.kind = kind;
    }

    public RepositoryTask(Object repository, long deviceId, Executor callbackExecutor, Consumer consumer, int kind) {
        this.repository = (RecordingRepository) repository;
        this.deviceId = deviceId;
        this.hasDevice = true;
        this.callbackExecutor = callbackExecutor;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecordingRepository repo = this.repository;
        switch (this.kind) {
            case 2:
                repo.start();
                return;
            case 7:
                sampleStats(repo);
                return;
            default:
                if (this.hasDevice) {
                    RtcManager manager = repo.find(this.deviceId);
                    if (manager != null) {
                        manager.startConnection(false, false, true);
                    }
                    return;
                }
                shutdown(repo);
                return;
        }
    }

    private static void shutdown(RecordingRepository repo) {
        repo.handler.removeCallbacksAndMessages(null);
        if (repo.managers != null) {
            for (RtcManager manager : new ArrayList<>(repo.managers)) {
                manager.disconnect();
            }
        }
        if (repo.apiClient != null) {
            repo.apiClient.disconnect();
        }
        repo.thread.quitSafely();
    }

    private void sampleStats(RecordingRepository repo) {
        Executor executor = this.callbackExecutor;
        Consumer target = this.consumer;
        RtcManager manager = repo.find(this.deviceId);
        if (manager == null || !manager.isConnected() || manager.session.peerWrapper == null) {
            executor.execute(() -> target.accept(null));
            return;
        }
        manager.session.peerWrapper.getStats(new StatsHolder() {
            @Override
            public void reportConnectionStats(ResolutionPicker sample) {
                target.accept(sample);
            }
        }, executor);
    }
}
