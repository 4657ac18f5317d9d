// Stand-in for a renamed class of the ads SDK (play-services-ads): the base of its hybrid ad views, which
// receive window state events and refresh themselves.
package app.core;

import java.util.HashMap;
import java.util.Map;

/** An ad view that takes named events with key/value arguments and keeps a per-key cache. */
public abstract class StateOwner {
    public final Map<String, Object> cache = new HashMap<>();

    /** Sends the event name with its arguments as alternating keys and values. */
    public abstract void dispatchEvent(String event, String... keyValues);

    public abstract void refresh();
}
