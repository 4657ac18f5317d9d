// Stand-in for a renamed class of the bundled Google datatransport runtime (DefaultScheduler).
package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Schedules logged events: each event goes to the backend registered under its backend name,
 * and storing it runs inside the guard's critical section.
 */
public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");
    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    public final TaggedMarker guard;

    public EventScheduler(TaggedMarker guard) {
        this.guard = guard;
    }
}
