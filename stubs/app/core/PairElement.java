// Stand-in for a renamed class of media3-extractor (ExoPlayer): SeekPoint (a time and the byte position to read from).
package app.core;

/**
 * A seek point: a time in microseconds and the byte position where reading should start.
 */
public class PairElement {
    public final long timeUs;
    public final long position;

    public PairElement(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        PairElement that = (PairElement) other;
        return timeUs == that.timeUs && position == that.position;
    }

    @Override
    public int hashCode() {
        return ((int) timeUs) * 31 + ((int) position);
    }

    @Override
    public String toString() {
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }
}
