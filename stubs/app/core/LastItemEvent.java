// Stand-in for a renamed class of ExoPlayer (media3-exoplayer analytics): the payload of a bandwidth-sample event (event time, index and time range).
package app.core;

/** One event payload: the event time, the item index and its time range. */
public final class LastItemEvent {
    public final Request eventTime;
    public final int index;
    public final long startMs;
    public final long endMs;

    public LastItemEvent(Request eventTime, int index, long startMs, long endMs) {
        this.eventTime = eventTime;
        this.index = index;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
