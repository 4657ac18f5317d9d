package app.core;

import java.util.List;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers a viewer's "event-list-get" with the events the camera's recordings source found: each
 * {@link LogRecord} is written as a "newevent" notification writes it ("text" the tag, "tag" the
 * message, "extra" the details; read back by {@link ListReplyHandler}); other items are sent as
 * they are.
 */
public final class RecordingsQueryCallback implements BiConsumer<Object, Object> {
    public final RemoteRpcChannel channel;
    public final ResultCallback3 answer;

    public RecordingsQueryCallback(RemoteRpcChannel channel, ResultCallback3 answer) {
        this.channel = channel;
        this.answer = answer;
    }

    /** {@code (ok, events)}: the events are sent when ok, failure otherwise. */
    @Override
    public void accept(Object ok, Object events) {
        if (!Boolean.TRUE.equals(ok)) {
            this.answer.accept(Boolean.FALSE, null);
            return;
        }
        JSONArray array = new JSONArray();
        if (events instanceof List) {
            for (Object item : (List) events) {
                array.put(item instanceof LogRecord ? toJson((LogRecord) item) : item);
            }
        }
        this.answer.accept(Boolean.TRUE, array);
    }

    public static JSONObject toJson(LogRecord record) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", record.id);
            json.put("level", record.level);
            json.put("text", record.message);
            json.put("timestampMs", record.timeMillis);
            json.put("tag", record.tag);
            json.put("extra", record.details);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
