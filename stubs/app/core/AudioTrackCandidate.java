// Stand-in for a renamed class of the bundled ExoPlayer (DefaultTrackSelector.AudioTrackInfo): one audio track considered for selection.
package app.core;

/**
 * One track of a group with the renderer support it got. A track is eligible when the renderer
 * supports its format (support level 4 in the low bits) or when exceeding capabilities is allowed
 * and the filter accepts it.
 */
public final class AudioTrackCandidate {
    public final int rendererIndex;
    public final TrackGroupInfo group;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int formatSupport;
    public final boolean allowExceeding;
    public final FormatFilter filter;

    public AudioTrackCandidate(int rendererIndex, TrackGroupInfo group, int trackIndex, SelectionParameters parameters, int formatSupport, boolean allowExceeding, FormatFilter filter) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.allowExceeding = allowExceeding;
        this.filter = filter;
    }

    /** True when the renderer handles the format fully (support bits equal 4). */
    public boolean isSupported() {
        return (formatSupport & 7) == 4;
    }
}
