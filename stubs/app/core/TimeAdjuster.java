// Stand-in for a renamed class of the bundled ExoPlayer (TimestampAdjuster): maps stream timestamps to playback time.
package app.core;

/** Adds a fixed offset, learned from the first sample, to 90 kHz stream timestamps. */
public final class TimeAdjuster {
    public static final long MODE_NO_OFFSET = Long.MAX_VALUE;
    public final long firstSampleTimestampUs;
    private long timestampOffsetUs = Long.MIN_VALUE;

    public TimeAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    /** Converts a 90 kHz timestamp to microseconds. */
    public static long ptsToUs(long pts) {
        return pts * 1000000L / 90000L;
    }

    /** The adjusted time of a sample at timeUs; the first sample fixes the offset. */
    public synchronized long adjustSampleTimestamp(long timeUs) {
        if (timestampOffsetUs == Long.MIN_VALUE) {
            timestampOffsetUs = firstSampleTimestampUs == MODE_NO_OFFSET ? 0L : firstSampleTimestampUs - timeUs;
        }
        return timeUs + timestampOffsetUs;
    }
}
