// Stand-in for a renamed class of the bundled ExoPlayer TS extractor (TrackIdGenerator).
package app.core;

/** Hands out track ids: a program prefix plus a counter that starts at firstTrackId. */
public final class IdGenerator {
    public final String prefix;
    public final int firstTrackId;
    public final int trackIdIncrement;
    private int trackId = Integer.MIN_VALUE;

    public IdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
    }

    public int getTrackId() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        return trackId;
    }

    public String getFormatId() {
        return prefix + getTrackId();
    }
}
