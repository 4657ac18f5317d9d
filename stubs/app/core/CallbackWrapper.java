// Stand-in for a renamed class of ExoPlayer (media3-exoplayer analytics): DefaultAnalyticsCollector as its tasks see
// it (the queue snapshot, event times, and delivery of events to listeners). Analytics are not collected here.
package app.core;

/** Holds the media period queue snapshot and hands events on. */
public class CallbackWrapper {
    public TaggedHolder2 snapshot;

    /** The event time of item (null item: no media period). */
    public Request toRequest(Object item) {
        return new Request(item == null ? null : String.valueOf(item));
    }

    /** Hands the event to the listeners; no analytics listener is kept in this copy. */
    public void deliver(Request eventTime, int eventId, Object event) {
    }
}
