package app.core;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the video stream of a device's remote player on or off ("videoplayer-stream-enable"), on
 * the repository's thread: the remote player screen enables it when it resumes and disables it
 * when it pauses. The callback gets whether the device accepted it ({@code (ok, answer)} for a
 * BiConsumer, {@code ok} for a Consumer) on the callback executor; an unknown or disconnected
 * device answers false at once (see {@link PlayerCommandTask}).
 */
public final class SetPausedTask extends PlayerCommandTask {
    /** True to stream the player's video, false to stop it. */
    public final boolean enable;

    public SetPausedTask(RecordingRepository repository, long systemId, boolean enable, Executor callbackExecutor,
                         Object callback, int kind) {
        super(repository, systemId, callbackExecutor, callback, kind);
        this.enable = enable;
    }

    @Override
    public String command() {
        return "videoplayer-stream-enable";
    }

    @Override
    protected JSONObject payload() throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("enable", this.enable);
        return payload;
    }
}
