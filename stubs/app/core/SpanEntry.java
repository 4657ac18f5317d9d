// Stand-in for a renamed class of the bundled ExoPlayer (DefaultTrackSelector text track info).
package app.core;

/** One track of a group considered for selection, with its support level and the preferred label. */
public final class SpanEntry {
    public final int rendererIndex;
    public final EntryTable group;
    public final int trackIndex;
    public final SpanFactory factory;
    public final int formatSupport;
    public final String label;

    public SpanEntry(int rendererIndex, EntryTable group, int trackIndex, SpanFactory factory, int formatSupport, String label) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.factory = factory;
        this.formatSupport = formatSupport;
        this.label = label;
    }
}
