/*
 * Holder of parse state: the SampleSink given at construction, two empty SparseArrays, and public
 * flags, counters and timestamps that start at zero or false for callers to update.
 */
package app.core;

import android.util.SparseArray;

public final class TsStreamState
{
    public final SampleSink readerFactory;
    public final SparseArray programs;
    public final SparseArray streams;
    public boolean unusedFlag;
    public long bytesRead;
    public long lastPositionUs;
    public boolean seenFirstPacket;
    public boolean seenKeyFrame;
    public long timestamp;
    public long pcrTimestamp;
    public int sequenceNumber;
    
    public TsStreamState(final SampleSink readerFactory) {
        this.readerFactory = readerFactory;
        this.programs = new SparseArray();
        this.streams = new SparseArray();
        new BitBuffer(new byte[128], 0, 0);
        this.unusedFlag = false;
    }
}
