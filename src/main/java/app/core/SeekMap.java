/*
 * Maps playback times to byte positions in data made of fixed-size blocks that begin at a data
 * offset. The source always reports itself as seekable. Its duration is the whole number of
 * blocks, converted to microseconds.
 */
package app.core;

import java.math.RoundingMode;

public final class SeekMap implements SeekPointProvider {
    public final BlockFormat bytesPerSecond;
    public final long durationUnits;
    public final long durationUs;
    public final int startOffset;
    public final long unitCount;

    public SeekMap(BlockFormat bytesPerSecond, int startOffset, long dataStart, long dataEnd) {
        this.bytesPerSecond = bytesPerSecond;
        this.startOffset = startOffset;
        this.unitCount = dataStart;
        // A partial trailing block is dropped: with blockSize 4 and 10 bytes of data,
        // durationUnits is 2.
        this.durationUnits = (dataEnd - dataStart) / bytesPerSecond.blockSize;
        this.durationUs = offsetForTime(this.durationUnits);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    public final long offsetForTime(long blockIndex) {
        // Time is blockIndex times startOffset times 1,000,000 divided by sampleRate, rounded
        // down. For example, with startOffset 1024 at sampleRate 44100, block 1 starts at 23219
        // microseconds.
        return MathUtil.scale(blockIndex * this.startOffset, 1000000L, this.bytesPerSecond.sampleRate, RoundingMode.DOWN);
    }

    @Override
    public final ItemPair getSeekPoints(long timeUs) {
        // This inverts offsetForTime with truncation. The result is then clamped to between 0 and
        // durationUnits minus 1, and a durationUnits of 0 clamps to 0.
        long targetIndex = (this.bytesPerSecond.sampleRate * timeUs) / ((long) this.startOffset * 1000000L);
        long blockCount = this.durationUnits;
        long blockIndex = Math.max(0L, Math.min(targetIndex, blockCount - 1));
        long position = this.unitCount + (this.bytesPerSecond.blockSize * blockIndex);
        long seekTimeUs = offsetForTime(blockIndex);
        Item item = new Item(seekTimeUs, position);
        // A single point is returned when the chosen block starts at or after timeUs or is the
        // last block. Otherwise the next block's start is the second point.
        if (seekTimeUs >= timeUs || blockIndex == blockCount - 1) {
            return new ItemPair(item, item);
        }
        long nextIndex = blockIndex + 1;
        long nextTimeUs = offsetForTime(nextIndex);
        long nextPosition = this.unitCount + (nextIndex * this.bytesPerSecond.blockSize);
        return new ItemPair(item, new Item(nextTimeUs, nextPosition));
    }
}
