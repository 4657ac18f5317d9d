/*
 * Asks a connected device session for a recording thumbnail and routes the outcome to a callback.
 * run finds the RtcManager for recordingId through the owner. With no manager, it posts a
 * DelayedRunnable for the callback on the executor. With a disconnected manager, it reports FALSE
 * through a ThumbnailResultHandler. Otherwise, it sends a recording-thumbnail-get request whose
 * replies reach that same handler.
 */
package app.core;

import android.util.Size;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThumbnailRequestTask implements Runnable {
    public final TaskExecutor executor;
    public final String displayName;
    public final ThumbnailCallback callback;
    public final long recordingId;
    public final RecordingRepository owner;
    public final Size thumbnailSize;
    public final List subDirs;

    public ThumbnailRequestTask(RecordingRepository owner, long recordingId, List subDirs, String displayName, Size thumbnailSize, TaskExecutor executor, ThumbnailCallback callback) {
        this.owner = owner;
        this.recordingId = recordingId;
        this.subDirs = subDirs;
        this.displayName = displayName;
        this.thumbnailSize = thumbnailSize;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void run() {
        List subDirs = this.subDirs;
        String displayName = this.displayName;
        Size thumbnailSize = this.thumbnailSize;
        RtcManager manager = owner.findManager(recordingId);
        ThumbnailCallback queryCallback = this.callback;
        TaskExecutor executor = this.executor;
        if (manager != null) {
            ThumbnailResultHandler handler = new ThumbnailResultHandler(executor, 2, queryCallback);
            if (manager.isConnected()) {
                DeviceSession session = manager.session;
                // Arguments are subDirs as a JSON array, plus displayName, width and height. Each
                // element of subDirs must be a String. A JSONException is dropped, and the request
                // goes out with whatever was added so far.
                JSONObject args = new JSONObject();
                try {
                    JSONArray arr = new JSONArray();
                    for (String subDir : (List<String>) subDirs) {
                        arr.put(subDir);
                    }

                    args.put("subDirs", arr);
                    args.put("displayName", displayName);
                    args.put("width", thumbnailSize.getWidth());
                    args.put("height", thumbnailSize.getHeight());
                } catch (JSONException e) {
                }
                // Both reply consumers wrap the one handler, so success and failure reach the same
                // place.
                session.socket.sendRequest("recording-thumbnail-get", args, new Consumer2(11, handler), new Consumer3(4, handler), 5000);
                return;
            }
            handler.accept(Boolean.FALSE, null);
            return;
        }
        executor.execute(new DelayedRunnable(25, queryCallback));
    }
}
