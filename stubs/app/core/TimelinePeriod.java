// Stand-in for a renamed class of the bundled ExoPlayer (media3): Timeline.Period (scratch object for period lookups).
package app.core;

public final class TimelinePeriod {
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
}
