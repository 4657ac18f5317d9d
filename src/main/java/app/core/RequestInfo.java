/*
 * Immutable record of a request: its id, its name, its JSON data, an enabled flag and the source's
 * name.
 */
package app.core;

import org.json.JSONObject;

public final class RequestInfo {
    public final String sourceName;
    public final JSONObject data;
    public final String id;
    public final String name;
    public final boolean enabled;

    public RequestInfo(String id, RequestSource source, String name, JSONObject data, boolean enabled) {
        // Only the source's name is kept, and a null source throws here.
        this.sourceName = source.name;
        this.data = data;
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }
}
