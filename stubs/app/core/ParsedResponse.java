// Stand-in for an unattributed parsed server response (the JSON of a named result).
package app.core;

import org.json.JSONObject;

/** A response parsed from JSON. */
public class ParsedResponse {
    public final String name;
    public final JSONObject json;

    public ParsedResponse(String name, JSONObject json) {
        this.name = name;
        this.json = json;
    }
}
