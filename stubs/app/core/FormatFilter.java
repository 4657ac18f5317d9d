// Stand-in for a renamed class of the bundled ExoPlayer (media3): DefaultTrackSelector's audio format check lambda.
package app.core;

/**
 * Decides whether an audio format may be chosen when the renderer's capabilities are exceeded.
 * Without a spatializer-aware controller every format passes.
 */
public final class FormatFilter {
    public final TrackSelectionController controller;

    public FormatFilter(TrackSelectionController controller) {
        this.controller = controller;
    }

    public boolean test(TableEntryItem format) {
        return true;
    }
}
