package app.core;

import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the video stream of a device's remote player on or off ("videoplayer-stream-enable"), on
 * the repository's thread: the remote player screen enables it when it resumes and disables it
 * when it pauses. The callback gets whether the device accepted it ({@code (ok, answer)} for a
 * BiConsumer, {@code ok} for a Consumer) on the callback executor; an unknown or disconnected
 * device answers false at once.
 */
public final class SetPausedTask implements Runnable {
    /** Time the device has to answer. */
    public static final int REQUEST_TIMEOUT_MS = 5000;

    public final RecordingRepository repository;
    public final long systemId;
    /** True to stream the player's video, false to stop it. */
    public final boolean enable;
    public final Executor callbackExecutor;
    public final Object callback;
    public final int kind;

    public SetPausedTask(RecordingRepository repository, long systemId, boolean enable, Executor callbackExecutor,
                         Object callback, int kind) {
        this.repository = repository;
        this.systemId = systemId;
        this.enable = enable;
        this.callbackExecutor = callbackExecutor;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        RtcManager manager = this.repository.findManager(this.systemId);
        if (manager == null || !manager.isConnected() || manager.session == null || manager.session.socket == null) {
            deliver(false, null);
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("enable", this.enable);
        } catch (JSONException e) {
            deliver(false, null);
            return;
        }
        BiConsumer reply = (ok, answer) -> deliver(Boolean.TRUE.equals(ok), answer);
        manager.session.socket.request("videoplayer-stream-enable", payload, new Consumer2(2, reply),
                new ExpiryCallback(24, reply), REQUEST_TIMEOUT_MS);
    }

    private void deliver(boolean ok, Object answer) {
        final Object target = this.callback;
        if (target == null) {
            return;
        }
        this.callbackExecutor.execute(() -> {
            if (target instanceof BiConsumer) {
                ((BiConsumer) target).accept(ok, answer);
            } else if (target instanceof Consumer) {
                ((Consumer) target).accept(ok);
            }
        });
    }
}
