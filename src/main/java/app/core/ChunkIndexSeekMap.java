/*
 * Answers seek queries from two parallel long arrays that share indices: a search in one array
 * picks an index, and the entry at that index in the other array is returned. Duration, period and
 * data end offset are fixed at construction and returned unchanged, and seeking is always reported
 * as possible.
 */
package app.core;

public final class ChunkIndexSeekMap implements StreamSeeker {
    public final long[] durationUs;
    public final long[] timesUs;
    public final long totalDurationUs;
    public final long dataEndOffset;
    public final int period;

    public ChunkIndexSeekMap(long[] durationUs, long[] timesUs, long totalDurationUs, long dataEndOffset, int period) {
        this.durationUs = durationUs;
        this.timesUs = timesUs;
        this.totalDurationUs = totalDurationUs;
        this.dataEndOffset = dataEndOffset;
        this.period = period;
    }

    @Override
    public final long getDurationUs() {
        return this.totalDurationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final int getPeriod() {
        return this.period;
    }

    @Override
    public final long getOffsetForTime(long position) {
        // Searches timesUs for position and returns the durationUs entry at the same index, so
        // both arrays must be at least as long as any index the search can return.
        return this.durationUs[SearchUtil.binarySearchFloor(this.timesUs, position, true)];
    }

    @Override
    public final long getDataEndOffset() {
        return this.dataEndOffset;
    }

    @Override
    public final ItemPair getSeekPoints(long timeUs) {
        long[] points = this.durationUs;
        int index = SearchUtil.binarySearchFloor(points, timeUs, true);
        long pointTime = points[index];
        Item item = new Item(pointTime, this.timesUs[index]);
        // One point is returned twice when its entry already reaches timeUs or when it is the last
        // entry and no following point exists; otherwise the pair spans the found entry and the
        // next one.
        if (pointTime >= timeUs || index == points.length - 1) {
            return new ItemPair(item, item);
        }
        int next = index + 1;
        return new ItemPair(item, new Item(points[next], this.timesUs[next]));
    }
}
