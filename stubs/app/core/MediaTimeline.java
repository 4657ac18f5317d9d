// Stand-in for a renamed class of media3-common (ExoPlayer): Timeline (the windows and periods of the media being played).
package app.core;

/**
 * A sequence of windows, each made of periods. Periods are found by their uid.
 */
public abstract class MediaTimeline {
    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    /** The index of the period with the uid, or -1 (C.INDEX_UNSET). */
    public abstract int indexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    /** Same as getUidOfPeriod. */
    public Object uidOfPeriod(int periodIndex) {
        return getUidOfPeriod(periodIndex);
    }

    /** Fills period with the period at periodIndex (with its uids when setIds) and returns it. */
    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
