// Stand-in for a renamed class of the media player bundled in the ads SDK (media3/ExoPlayer): TrackGroup.
package app.core;

/**
 * A fixed group of entries (tracks of the same content); size is the number of entries.
 */
public final class EntryTable {
    public final int size;
    public final TableEntryItem[] entries;

    public EntryTable(TableEntryItem... entries) {
        this.entries = entries;
        this.size = entries.length;
    }
}
