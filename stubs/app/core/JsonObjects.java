// Stand-in for a renamed static helper of the ads SDK (play-services-ads): reads a JSON object from a JsonReader.
package app.core;

import android.util.JsonReader;
import android.util.JsonToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public final class JsonObjects {

    private JsonObjects() {
    }

    /** Reads the object at the reader's position, with nested objects and arrays. */
    public static JSONObject readObject(JsonReader reader) throws IOException, JSONException {
        JSONObject object = new JSONObject();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            object.put(name, readValue(reader));
        }
        reader.endObject();
        return object;
    }

    private static JSONArray readArray(JsonReader reader) throws IOException, JSONException {
        JSONArray array = new JSONArray();
        reader.beginArray();
        while (reader.hasNext()) {
            array.put(readValue(reader));
        }
        reader.endArray();
        return array;
    }

    private static Object readValue(JsonReader reader) throws IOException, JSONException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                return readObject(reader);
            case BEGIN_ARRAY:
                return readArray(reader);
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER: {
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            }
            case NULL:
                reader.nextNull();
                return JSONObject.NULL;
            default:
                return reader.nextString();
        }
    }
}
