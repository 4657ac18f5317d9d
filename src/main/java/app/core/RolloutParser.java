/*
 * Builds a RolloutValue from a JSON string, cutting long parameter values short. It also holds a
 * schema registry that lists both classes.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RolloutParser {
    public static final MessageSchema registry;
    static {
        SchemaBuilder builder = new SchemaBuilder();
        builder.register(RolloutParser.class, NameStrategy.INSTANCE);
        builder.register(RolloutValue.class, NameStrategy.INSTANCE);
        registry = new MessageSchema(11, builder);
    }
    
    /**
     * All five keys are required: a missing key, or a templateVersion that is not a number, makes
     * JSONObject throw JSONException.
     */
    public static RolloutValue parseRollout(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        String string = jsonObject.getString("rolloutId");
        String string1 = jsonObject.getString("parameterKey");
        String string2 = jsonObject.getString("parameterValue");
        String string3 = jsonObject.getString("variantId");
        long l = jsonObject.getLong("templateVersion");
        // Keeps at most 256 chars; for example, a 300-char value keeps only its first 256.
        if (string2.length() > 256) {
            string2 = string2.substring(0, 256);
        }
        return new RolloutValue(string, string1, string2, string3, l);
    }
}
