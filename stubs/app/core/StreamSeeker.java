// Stand-in for a renamed interface of media3-extractor (ExoPlayer): Mp3Extractor's Seeker, as implemented by the index seeker.
package app.core;

public interface StreamSeeker extends SeekPointProvider {
    /** The average bitrate, or C.RATE_UNSET_INT. */
    int getPeriod();

    /** The time in microseconds of the byte position. */
    long getOffsetForTime(long position);

    /** The position after the last byte of the stream data, or -1 if unknown. */
    long getDataEndOffset();
}
