// Stand-in for a renamed interface of media3-extractor (ExoPlayer): Mp3Extractor's Seeker (a seek map that also maps byte positions to times).
package app.core;

public interface PositionSeeker extends SeekableMap {
    /** The time in microseconds of the byte position. */
    long getTimeUs(long position);

    /** The position after the last byte of the stream data, or -1 if unknown. */
    long getDataEndPosition();

    /** The average bitrate in bits per second, or C.RATE_UNSET_INT. */
    int getAverageBitrate();
}
