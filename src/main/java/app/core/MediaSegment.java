/*
 * Holder for a media segment that copies seven FormatInfo fields into a new FormatInfo, so later
 * changes to the source do not reach it, and keeps the other arguments as given, the offsets array
 * included.
 */
package app.core;

public final class MediaSegment
{
    public final FormatInfo format;
    public final long durationUs;
    public final long timeBase;
    public final long[] offsets;
    public final int channelCount;
    public final int sampleRate;
    
    public MediaSegment(final FormatInfo source, final long durationUs, final long timeBase, final long[] offsets, final int channelCount, final int sampleRate) {
        final FormatInfo format = new FormatInfo();
        format.type = source.type;
        format.mimeType = source.mimeType;
        format.channelCount = source.channelCount;
        format.sampleRate = source.sampleRate;
        format.bitsPerSample = source.bitsPerSample;
        format.blockSize = source.blockSize;
        format.frameSize = source.frameSize;
        this.format = format;
        this.durationUs = durationUs;
        this.timeBase = timeBase;
        this.offsets = offsets;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }
    
    public final long getDurationUs() {
        // -1 and 0 both return the -9223372036854775807 marker. Otherwise durationUs times
        // frameSize minus 1 goes to MediaUtil.toDurationUs with the sample rate; e.g. 1000 with
        // frame size 4 passes 3999.
        if (this.durationUs == -1L || this.durationUs == 0L) {
            return -9223372036854775807L;
        }
        return MediaUtil.toDurationUs(this.durationUs * this.format.frameSize + (-1L), this.format.sampleRate);
    }
}
