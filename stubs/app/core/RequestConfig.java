// Stand-in for a renamed R8-merged class of the bundled Google libraries (mostly the ads SDK): an ad response's
// config (parsed from the "ad_configs" JSON), a prefs-backed id store, a request's counter, an ExoPlayer event
// dispatcher and small per-kind callbacks. Each caller uses the members of its own role.
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.math.BigInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestConfig {
    /** The instance shared by all context-built users. */
    public static RequestConfig shared;

    /** Whether the device limits ad tracking. */
    public static final class TrackingStatus {
        public boolean limited;
    }

    public final int kind;
    /** The values the per-kind constructors were given. */
    public final Object first;
    public final Object second;
    public final boolean flag;

    /** Request-counter role. */
    public BigInteger counter = BigInteger.ZERO;
    public String defaultValue;

    /** Ad-config role: json keeps the config object as text; the other values keep their defaults. */
    public String json = "{}";
    public boolean batched;
    public boolean buffered;
    public boolean immersiveMode;
    public int orientation = -1;
    public String overlayText;
    public SourceInfo sourceInfo;
    public Object pingConfig;
    public Object scionConfig;
    public final TrackingStatus trackingStatus = new TrackingStatus();
    /** The handle the tracking signal method is called with. */
    public Object handle;

    /** Prefs role. */
    private final SharedPreferences prefs;

    public RequestConfig(int kind, boolean flag) {
        this(kind, null, null, flag);
    }

    public RequestConfig(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.prefs = null;
    }

    /** Event-dispatcher role: the listener list and the id the events are for. */
    public RequestConfig(Object listeners, int kind, Object id) {
        this(kind, listeners, id, false);
    }

    /** Prefs role: the ad identifier values kept in the app's ads preferences. */
    public RequestConfig(Context context) {
        this.kind = -1;
        this.first = context;
        this.second = null;
        this.flag = false;
        this.prefs = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
    }

    /** Ad-config role: reads one config object from reader. */
    public RequestConfig(JsonReader reader) throws IOException {
        this.kind = -2;
        this.first = null;
        this.second = null;
        this.flag = false;
        this.prefs = null;
        try {
            Object value = readValue(reader);
            JSONObject object = value instanceof JSONObject ? (JSONObject) value : new JSONObject();
            this.json = object.toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static Object readValue(JsonReader reader) throws IOException, JSONException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT: {
                JSONObject object = new JSONObject();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    object.put(name, readValue(reader));
                }
                reader.endObject();
                return object;
            }
            case BEGIN_ARRAY: {
                JSONArray array = new JSONArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.put(readValue(reader));
                }
                reader.endArray();
                return array;
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return JSONObject.NULL;
            case NUMBER: {
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            }
            default:
                return reader.nextString();
        }
    }

    /** Prefs role: removes key from the stored values. */
    public final void remove(String key) {
        if (this.prefs != null) {
            this.prefs.edit().remove(key).apply();
        }
    }

    /** Whether the overlay reports its close through a listener; the config keys are not known here, so no. */
    public final boolean usesCloseListener() {
        return false;
    }

    /** Ad-loader role. The ads SDK is not rebuilt here, so no ad config is ever loaded. */
    public final PendingResult load(Object apiInfo, Object provider, Object component) {
        throw new UnsupportedOperationException("Ad loading is not available");
    }

    /** Ad-request role. The ads SDK is not rebuilt here, so no request is ever sent. */
    public final NE request(Object info, Object options, Object callback) {
        throw new UnsupportedOperationException("Ad requests are not available");
    }
}
