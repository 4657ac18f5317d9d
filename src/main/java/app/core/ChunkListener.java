package app.core;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the chunks a {@link DownloadReader} reads for a viewer's "download-start" to that viewer as
 * "download-data" notifications: each chunk as base64 under "data", then an end marker ("end",
 * with "error" when reading failed). Nothing more is sent once the task is cancelled (its token is
 * cleared); at the end the task leaves the session's pending tasks and its reader is finished.
 */
public class ChunkListener {
    public final ScheduledTask2 task;

    public ChunkListener(ScheduledTask2 task) {
        this.task = task;
    }

    public void onChunk(byte[] chunk) {
        if (this.task.token == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("data", Base64.encodeToString(chunk, Base64.NO_WRAP));
        } catch (JSONException e) {
            return;
        }
        send(json);
    }

    public void onEnd(boolean ok) {
        if (this.task.token != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("end", true);
                json.put("error", !ok);
            } catch (JSONException ignored) {
            }
            send(json);
            this.task.token = null;
        }
        this.task.owner.pendingTasks.remove(this.task);
        this.task.callback.finish();
    }

    private void send(JSONObject json) {
        try {
            json.put("serial", this.task.serial);
        } catch (JSONException ignored) {
        }
        RemoteRpcChannel channel = this.task.owner.channel;
        if (channel == null) {
            return;
        }
        CameraSession rpc = channel.rpcChannel;
        if (rpc != null && rpc.isChannelOpen()) {
            rpc.send("download-data", json);
        }
    }
}
