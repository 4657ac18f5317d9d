package app.core;

import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one command to the remote video player of a device, on the repository's thread. The kind
 * picks the command: 4 "videoplayer-end", 5 "videoplayer-resume", 6 "videoplayer-pause". The
 * callback gets whether the device accepted it ({@code (ok, answer)} for a BiConsumer,
 * {@code ok} for a Consumer), on the callback executor; an unknown or disconnected device
 * answers false at once.
 */
public class PlayerCommandTask implements Runnable {
    /** Time the device has to answer. */
    public static final int REQUEST_TIMEOUT_MS = 5000;

    public final RecordingRepository repository;
    public final long systemId;
    public final Executor callbackExecutor;
    public final Object callback;
    public final int kind;

    public PlayerCommandTask(RecordingRepository repository, long systemId, Executor callbackExecutor,
                             Object callback, int kind) {
        this.repository = repository;
        this.systemId = systemId;
        this.callbackExecutor = callbackExecutor;
        this.callback = callback;
        this.kind = kind;
    }

    /** Name of the command of this kind. */
    public String command() {
        switch (this.kind) {
            case 4:
                return "videoplayer-end";
            case 5:
                return "videoplayer-resume";
            default:
                return "videoplayer-pause";
        }
    }

    /** The command's arguments: none. */
    protected JSONObject payload() throws JSONException {
        return new JSONObject();
    }

    @Override
    public void run() {
        RtcManager manager = this.repository.findManager(this.systemId);
        if (manager == null || !manager.isConnected() || manager.session == null || manager.session.socket == null) {
            deliver(false, null);
            return;
        }
        JSONObject payload;
        try {
            payload = payload();
        } catch (JSONException e) {
            deliver(false, null);
            return;
        }
        BiConsumer reply = (ok, answer) -> deliver(Boolean.TRUE.equals(ok), answer);
        manager.session.socket.request(command(), payload, new Consumer2(2, reply),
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
