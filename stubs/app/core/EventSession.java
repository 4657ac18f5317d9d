// Stand-in for a renamed class of a bundled SDK: a session that collects named events.
package app.core;

import java.util.LinkedHashMap;

/** Events by name, in arrival order; a later event of the same name replaces the earlier data. */
public class EventSession {
    public final LinkedHashMap<String, String> events = new LinkedHashMap<>();
    /** Set once the session has begun. */
    public boolean begun;

    /** Begins the session (it was stored as the current one). */
    public synchronized void begin() {
        this.begun = true;
    }

    /** Adds an event; an empty name is refused with IllegalArgumentException. */
    public synchronized void tryAdd(String name, String data) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Event name must not be empty");
        }
        events.put(name, data);
    }
}
