// Stand-in for a renamed interface of media3-extractor (ExoPlayer): SeekMap (maps a time to the points to seek to).
package app.core;

public interface SeekPointProvider {
    /** The duration in microseconds, or C.TIME_UNSET. */
    long getDurationUs();

    boolean isSeekable();

    /** The seek points around timeUs: the one at or before it and the next one. */
    ItemPair getSeekPoints(long timeUs);
}
