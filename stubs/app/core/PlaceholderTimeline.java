// Stand-in for a renamed class of media3-exoplayer (ExoPlayer): the placeholder wrapper a progressive source puts on
// its first timeline, until the real duration is known.
package app.core;

/** The wrapped timeline as it is, except that its period durations are not known yet (TIME_UNSET). */
public final class PlaceholderTimeline extends MediaTimeline {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    public final MediaTimeline timeline;

    public PlaceholderTimeline(MediaTimeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int getWindowCount() {
        return this.timeline.getWindowCount();
    }

    @Override
    public int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override
    public int indexOfPeriod(Object uid) {
        return this.timeline.indexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return this.timeline.getUidOfPeriod(periodIndex);
    }

    @Override
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        this.timeline.getPeriod(periodIndex, period, setIds);
        period.durationUs = TIME_UNSET;
        return period;
    }
}
