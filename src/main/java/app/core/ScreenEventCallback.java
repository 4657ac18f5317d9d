package app.core;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers one RPC call of a viewer once the work it asked for is done. {@link #kind} tells which
 * command the answer is for; the result given to {@link #accept(Object)} becomes the answer:
 * {@code true} or a payload means success, {@code false} or null failure.
 */
public final class ScreenEventCallback implements Consumer<Object> {
    /** Command answered by each kind. */
    public static final String[] COMMANDS = {
            "screencapture-do", "videoplayer-pause", "videoplayer-resume", "recording-thumbnail-get",
            "videoplayer-seekto", "videoplayer-begin", "videoplayer-end"};

    public final RemoteRpcChannel channel;
    public final PluginCall call;
    public final int kind;

    public ScreenEventCallback(RemoteRpcChannel channel, PluginCall call, int kind) {
        this.channel = channel;
        this.call = call;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        CameraSession rpc = this.channel.rpcChannel;
        if (rpc == null || !rpc.isChannelOpen()) {
            return;
        }
        boolean ok = result != null && !Boolean.FALSE.equals(result);
        JSONObject reply = new JSONObject();
        try {
            reply.put("error", !ok);
            if (result instanceof JSONObject) {
                reply.put("data", result);
            } else if (result instanceof byte[]) {
                reply.put("data", Base64.encodeToString((byte[]) result, Base64.NO_WRAP));
            } else if (result instanceof Bitmap) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ((Bitmap) result).compress(Bitmap.CompressFormat.JPEG, 80, out);
                reply.put("data", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            }
        } catch (JSONException ignored) {
        }
        String command = this.kind >= 0 && this.kind < COMMANDS.length ? COMMANDS[this.kind] : this.call.name;
        rpc.sendTo((String) this.call.callId, command, reply);
    }
}
