package app.core;

import java.util.function.BiConsumer;

import org.json.JSONObject;

/**
 * Handles the answer to a request sent to a device over its RPC channel. The answer is a JSON
 * object whose {@code "error"} tells whether the request failed; {@link #target} (a
 * {@link BiConsumer}) gets whether it succeeded and the whole answer. {@link #kind} tells which
 * request it answers (1 event list, 2 video player start, 3 camera settings, 4 recording list,
 * 11 thumbnail, 12 perma-recorder settings, 14 download start, 17 motion sensor settings).
 */
public final class Consumer2 implements ListenerType {
    public final int kind;
    public final Object target;

    public Consumer2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handle(PluginCall call) {
        Object payload = call.payload;
        JSONObject answer = payload instanceof JSONObject ? (JSONObject) payload : null;
        boolean ok = answer != null && !answer.optBoolean("error", false);
        if (this.target instanceof BiConsumer) {
            ((BiConsumer) this.target).accept(ok, answer);
        }
    }
}
