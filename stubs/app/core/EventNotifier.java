// Stand-in for a renamed class of the bundled ExoPlayer (DefaultAnalyticsCollector): sends analytics events.
package app.core;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * Records, per event flag, the time of the last event and the event itself. registry holds the
 * current timeline that event times are resolved against.
 */
public final class EventNotifier {
    public final Registry registry = new Registry();
    public final SparseArray<Object> eventTimes = new SparseArray<>();
    public final SparseArray<Object> events = new SparseArray<>();

    /** The timeline state the collector works against. */
    public static final class Registry {
        public Object timeline;
    }

    /** An event time: the wall clock reading and the timeline it refers to. */
    public static final class EventTime {
        public final long realtimeMs;
        public final Object timeline;

        public EventTime(long realtimeMs, Object timeline) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
        }
    }

    /** Event time for the given timeline. */
    public EventTime resolve(Object timeline) {
        return new EventTime(SystemClock.elapsedRealtime(), timeline);
    }

    /** Event time for the current timeline. */
    public EventTime current() {
        return resolve(registry.timeline);
    }

    public void dispatch(Object eventTime, int eventFlag, Object event) {
        synchronized (this) {
            eventTimes.put(eventFlag, eventTime);
            events.put(eventFlag, event);
        }
    }
}
