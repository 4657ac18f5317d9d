// Stand-in for a renamed class of the ads SDK (play-services-ads): a counter of overlay events by type and reason.
package app.core;

import java.util.HashMap;
import java.util.Map;

/** Counts events by (type, reason). */
public class EventTracker {
    public final Map<Long, Integer> counts = new HashMap<>();

    public final synchronized void record(int type, int reason) {
        long key = ((long) type << 32) | (reason & 0xFFFFFFFFL);
        Integer count = this.counts.get(key);
        this.counts.put(key, count == null ? 1 : count + 1);
    }
}
