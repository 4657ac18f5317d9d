// Stand-in for a renamed class of the bundled ExoPlayer (media3): TrackGroup.
package app.core;

/**
 * A group of tracks with the same content in different formats; length is the number of tracks.
 */
public final class TrackGroupInfo {
    public final int length;
    public final TableEntryItem[] formats;

    public TrackGroupInfo(TableEntryItem... formats) {
        this.formats = formats;
        this.length = formats.length;
    }

    public TableEntryItem getFormat(int index) {
        return this.formats[index];
    }
}
