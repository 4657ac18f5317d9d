// Stand-in for a renamed class of media3-exoplayer (ExoPlayer): SinglePeriodTimeline (one window with one period).
package app.core;

/** One window of {@link #windowDurationUs} holding one period of {@link #periodDurationUs}, with uid {@link #UID}. */
public final class SingleItemTimeline extends MediaTimeline {
    public static final Object UID = new Object();

    public final long periodDurationUs;
    public final long windowDurationUs;
    public final boolean isDynamic;
    public final MediaItem mediaItem;
    public final LiveConfig liveConfig;

    public SingleItemTimeline(long periodDurationUs, long windowDurationUs, boolean isDynamic, MediaItem mediaItem, LiveConfig liveConfig) {
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.isDynamic = isDynamic;
        this.mediaItem = mediaItem;
        this.liveConfig = liveConfig;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public int indexOfPeriod(Object uid) {
        return UID.equals(uid) ? 0 : -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        if (periodIndex != 0) {
            throw new IndexOutOfBoundsException();
        }
        return UID;
    }

    @Override
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        if (periodIndex != 0) {
            throw new IndexOutOfBoundsException();
        }
        period.uid = setIds ? UID : null;
        period.windowIndex = 0;
        period.durationUs = this.periodDurationUs;
        period.positionInWindowUs = 0;
        return period;
    }
}
