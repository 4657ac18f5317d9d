package app.core;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hands a device's answer to a list request to its {@link ListCallback} on the caller's executor.
 * The answer's items are under {@code "data"} (or {@code "items"}): kind 3 answers an event list
 * ("event-list-get"), whose items become {@link LogRecord}s; kind 0 a recording list
 * ("recording-list-get"), whose items become {@link DriveFileEntry}s of the device's files. A
 * failed request gets {@code (false, null)}.
 */
public final class ListReplyHandler implements BiConsumer<Boolean, Object> {
    public final Executor executor;
    public final int kind;
    public final ListCallback callback;

    public ListReplyHandler(Executor executor, int kind, ListCallback callback) {
        this.executor = executor;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(Boolean success, Object answer) {
        ArrayList items = Boolean.TRUE.equals(success) ? readItems(answer) : null;
        boolean ok = items != null;
        this.executor.execute(() -> this.callback.accept(ok, items));
    }

    private ArrayList readItems(Object answer) {
        if (!(answer instanceof JSONObject)) {
            return null;
        }
        JSONObject reply = (JSONObject) answer;
        JSONArray array = reply.optJSONArray("data");
        if (array == null) {
            array = reply.optJSONArray("items");
        }
        ArrayList items = new ArrayList();
        if (array == null) {
            return items;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            items.add(this.kind == 3 ? toRecord(item) : toEntry(item));
        }
        return items;
    }

    /**
     * A recording as {@link ResultCallback3} writes it: its uri on the device (which the device
     * opens for download and playback), folders, name, modification time, size and mime type.
     */
    public static DriveFileEntry toEntry(JSONObject item) {
        android.net.Uri uri = android.net.Uri.parse(item.optString("uri"));
        ArrayList<String> folders = new ArrayList<>();
        JSONArray subDirs = item.optJSONArray("subDirs");
        for (int i = 0; subDirs != null && i < subDirs.length(); i++) {
            folders.add(subDirs.optString(i));
        }
        return new DriveFileEntry(uri, uri, new UriFileRef(android.net.Uri.EMPTY, folders, item.optString("name")),
                item.optLong("modified"), item.optLong("size"), item.optString("mimeType"));
    }

    /** An event as {@link RecordingsQueryCallback} writes it. */
    public static LogRecord toRecord(JSONObject item) {
        return new LogRecord(item.optLong("id", -1L), item.optInt("level"), item.optString("text", null),
                item.optLong("timestampMs"), item.optString("tag", null), item.optString("extra", null));
    }
}
