/*
 * Queue of entries with a stats object. trimExpired drops entries from the head whose age,
 * measured with System.currentTimeMillis, has reached eventsPerInterval.
 */
package app.core;

import java.util.LinkedList;

public final class RateLimitQueue {

    public final LinkedList deque;
    public final int maxSize;
    public final int eventsPerInterval;
    public final UQ0 stats;

    public RateLimitQueue(int capacity, int statsInterval) {
        this.maxSize = capacity;
        this.eventsPerInterval = statsInterval;
        this.deque = new LinkedList();
        this.stats = new UQ0();
    }

    /**
     * Drops entries from the head that are older than the interval, counting each one in the stats.
     */
    public final void trimExpired() {
        // Stops at the first entry that is still fresh, so it depends on the head holding the
        // oldest entry. Example: with an interval of 1000, a head whose d lies 1500 behind the
        // current time is dropped, and one lying 200 behind ends the loop.
        for (; ; ) {
            LinkedList dq = this.deque;
            if (dq.isEmpty()) {
                break;
            }
            MQ0 first = (MQ0) dq.getFirst();
            ServiceContainer.DEFAULT.clock.getClass();
            if (System.currentTimeMillis() - first.d < eventsPerInterval) {
                break;
            }
            UQ0 counters = this.stats;
            counters.f++;
            counters.b.q++;
            dq.remove();
        }
    }

}
