// Stand-in for a renamed class of the ads SDK (play-services-ads): its network debug log (requests and responses
// written as JSON events when debugging is on). Debugging is never on in this copy.
package app.core;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

/** Logs network events for debugging; disabled here. */
public final class NetworkDebugger {
    /** Debug state read by the event writers; nothing is kept. */
    public static final Object state = null;

    public static boolean isEnabled() {
        return false;
    }

    /** Would log event with its payload; nothing is logged while debugging is off. */
    public final void log(String event, Object payload) {
    }

    /** Writes map as a JSON "headers" array of {name, value} objects. */
    public static void writeMap(JsonWriter writer, Map map) throws IOException {
        writer.name("headers").beginArray();
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            writer.beginObject();
            writer.name("name").value(String.valueOf(entry.getKey()));
            writer.name("value").value(String.valueOf(entry.getValue()));
            writer.endObject();
        }
        writer.endArray();
    }
}
