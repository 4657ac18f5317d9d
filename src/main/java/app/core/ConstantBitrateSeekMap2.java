/*
 * Converts between playback time and byte offset for a constant-bitrate stream whose data runs
 * from dataStartPosition to dataEndPosition. Time grows linearly with bytes at bitrate bits per
 * second. Seeks snap down to a whole blockSize and add the next block when the snapped time falls
 * short. An end of -1 means unknown length: the map is not seekable and every seek goes to the
 * data start.
 */
package app.core;

public final class ConstantBitrateSeekMap2 implements PositionSeeker, SeekableMap {
    public final long dataEndPosition;
    public final long dataSizeBytes;
    public final long dataStartPosition;
    public final long durationUs;
    public final long firstFramePosition;

    public final int bitrate;

    public final int blockSize;
    public final int rawBlockSize;

    public final int bitsPerSecond;
    public final long lastFramePosition;

    public ConstantBitrateSeekMap2(final int bitrate, final int blockSize, final long dataEndPosition, final long dataStartPosition) {
        this.dataEndPosition = dataEndPosition;
        this.dataStartPosition = dataStartPosition;
        // A blockSize of -1 becomes 1, so seeks snap to single bytes; rawBlockSize keeps the value
        // as given.
        this.blockSize = ((blockSize == -1) ? 1 : blockSize);
        this.bitrate = bitrate;
        long durationUs;
        // Unknown length sets dataSizeBytes to -1, which turns off seeking, and the duration to
        // the sentinel -9223372036854775807.
        if (dataEndPosition == -1L) {
            this.dataSizeBytes = -1L;
            durationUs = -9223372036854775807L;
        }
        else {
            this.dataSizeBytes = dataEndPosition - dataStartPosition;
            durationUs = this.getTimeUs(dataEndPosition);
        }
        this.durationUs = durationUs;
        this.firstFramePosition = dataStartPosition;
        this.bitsPerSecond = bitrate;
        this.rawBlockSize = blockSize;
        long long1;
        if (dataEndPosition == -1L) {
            long1 = -1L;
        }
        else {
            long1 = dataEndPosition;
        }
        this.lastFramePosition = long1;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return this.dataSizeBytes != -1L;
    }

    @Override
    public final int getAverageBitrate() {
        return this.bitsPerSecond;
    }

    @Override
    public final long getTimeUs(final long alBytes) {
        // At 128000 bits per second, 16000 bytes past the start give 16000 * 8000000 / 128000 =
        // 1000000 microseconds; offsets before the start count as 0.
        return Math.max(0L, alBytes - this.dataStartPosition) * 8000000L / bitrate;
    }

    @Override
    public final long getDataEndPosition() {
        return this.lastFramePosition;
    }

    @Override
    public final ItemPair getSeekPoints(long positionUs) {
        final long dataStartPosition = this.dataStartPosition;
        if (this.dataSizeBytes != -1L) {
            // With bitrate 128000, blockSize 417 and start 100, 1000000 microseconds gives 16000
            // bytes. That snaps to 15846, placed at 15946, which is 990375 microseconds. This
            // falls short, so the block at 16363 (1016437 microseconds) becomes the second point
            // if it lies before the end.
            long alBytes = (positionUs * this.bitrate / 8000000L);
            final int blockSize = this.blockSize;
            alBytes = alBytes / blockSize * blockSize;
            long clampedBytes = alBytes;
            if (this.dataSizeBytes != -1L) {
                // Keeps the first point at the start of the last whole block; the max with 0 below
                // covers data shorter than one block.
                final long min = Math.min(alBytes, this.dataSizeBytes - blockSize);
                clampedBytes = min;
            }
            final long long2 = Math.max(clampedBytes, 0L) + dataStartPosition;
            final long long3 = Math.max(0L, long2 - dataStartPosition) * 8000000L / bitrate;
            final Item item = new Item(long3, long2);
            if (this.dataSizeBytes != -1L && long3 < positionUs) {
                final long long4 = long2 + blockSize;
                if (long4 < this.dataEndPosition) {
                    final long long5 = Math.max(0L, long4 - dataStartPosition) * 8000000L / bitrate;
                    return new ItemPair(item, new Item(long5, long4));
                }
            }
            return new ItemPair(item, item);
        }

        // Unknown length: both seek points are time 0 at the data start.
        long roundedPositionUs;
        roundedPositionUs = 0L + dataStartPosition;

        Item itemc;
        Item item = itemc = new Item(0L, roundedPositionUs);
        return new ItemPair(item, itemc);
    }
}
