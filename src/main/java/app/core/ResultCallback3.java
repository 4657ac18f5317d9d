package app.core;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers one RPC call of a viewer on the device side. {@link #kind} tells the command; the
 * outcome given to {@link #accept(Object, Object)} (a success flag and a value) becomes the
 * answer: {"error": !ok} plus the value under the key of the command.
 */
public final class ResultCallback3 implements ResultConsumer {
    /** Command answered by each kind. */
    public static final String[] COMMANDS = {
            "motionsensor-enable", "recording-list-get", "recording-remove", "event-list-get",
            "permarecorder-enable", "camerascapabilities-get", "camerasettings-get", "download-start"};

    public final RemoteRpcChannel channel;
    public final PluginCall call;
    public final int kind;

    public ResultCallback3(RemoteRpcChannel channel, PluginCall call, int kind) {
        this.channel = channel;
        this.call = call;
        this.kind = kind;
    }

    @Override
    public void accept(Object outcome, Object value) {
        CameraSession rpc = this.channel.rpcChannel;
        if (rpc == null || !rpc.isChannelOpen()) {
            return;
        }
        boolean ok = Boolean.TRUE.equals(outcome)
                || (outcome instanceof StatusResult && !((StatusResult) outcome).isError());
        // A removal's outcome is its BooleanPair: a file that could not be deleted is an error.
        ok = ok && !(value instanceof BooleanPair && !((BooleanPair) value).first);
        JSONObject reply = new JSONObject();
        try {
            reply.put("error", !ok);
            putValue(reply, value);
        } catch (JSONException ignored) {
        }
        String command = this.kind >= 0 && this.kind < COMMANDS.length ? COMMANDS[this.kind] : this.call.name;
        rpc.sendTo((String) this.call.callId, command, reply);
    }

    private void putValue(JSONObject reply, Object value) throws JSONException {
        if (value == null) {
            return;
        }
        switch (this.kind) {
            case 0:
            case 4:
                // Enable requests answer with a reason code (-1: none).
                reply.put("reason", value);
                return;
            case 7:
                reply.put("serial", value);
                return;
            default:
                break;
        }
        if (value instanceof JSONObject || value instanceof JSONArray) {
            reply.put("data", value);
        } else if (value instanceof ActionResult) {
            reply.put("items", toArray(((ActionResult) value).items));
        } else if (value instanceof List) {
            reply.put("items", toArray((List) value));
        } else {
            reply.put("data", value.toString());
        }
    }

    private static JSONArray toArray(List items) throws JSONException {
        JSONArray array = new JSONArray();
        if (items == null) {
            return array;
        }
        for (Object item : items) {
            if (item instanceof DriveFileEntry) {
                DriveFileEntry entry = (DriveFileEntry) item;
                JSONObject json = new JSONObject();
                json.put("uri", entry.key.toString());
                json.put("name", entry.fileRef.name);
                json.put("subDirs", new JSONArray(entry.fileRef.paths));
                json.put("size", entry.size);
                json.put("modified", entry.modifiedMillis);
                json.put("mimeType", entry.mimeType);
                json.put("id", entry.key.hashCode());
                array.put(json);
            } else {
                array.put(item instanceof JSONObject ? item : String.valueOf(item));
            }
        }
        return array;
    }
}
