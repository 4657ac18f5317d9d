package app.core;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hands a device's answer to a list request to its {@link ListCallback} on the caller's executor.
 * The answer's items are under {@code "data"} (or {@code "items"}): kind 3 answers an event list
 * ("event-list-get"), whose items become {@link LogRecord}s; kind 0 a recording list, whose items
 * are passed on as the JSON objects they are. A failed request gets {@code (false, null)}.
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
            items.add(this.kind == 3 ? toRecord(item) : item);
        }
        return items;
    }

    /** An event as {@link RecordingsQueryCallback} writes it. */
    public static LogRecord toRecord(JSONObject item) {
        return new LogRecord(item.optLong("id", -1L), item.optInt("level"), item.optString("text", null),
                item.optLong("timestampMs"), item.optString("tag", null), item.optString("extra", null));
    }
}
