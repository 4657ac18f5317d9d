// Stand-in for a renamed class merged by the shrinker from the ads SDK (play-services-ads) CSI event
// reporter and an ML Kit logging config.
package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * defaults are the key/value pairs every reported event starts from; target holds the detector
 * options of the ML Kit role. Reporting is not rebuilt: send keeps nothing and sends nothing.
 */
public final class EventConfig {
    public final ConcurrentHashMap<String, String> defaults = new ConcurrentHashMap<>();
    public Object target;

    public EventConfig() {
    }

    public EventConfig(Object target) {
        this.target = target;
    }

    /** Would report one event with the given parameters; the stand-in drops it. */
    public void send(Map<String, String> params, boolean immediate) {
    }
}
