// Stand-in for a renamed class of the bundled ExoPlayer (media3): DefaultTrackSelector.Parameters.
package app.core;

/**
 * Constraints for choosing tracks. Only the audio limits are kept; the defaults allow anything.
 */
public class SelectionParameters {
    public static final SelectionParameters DEFAULT = new SelectionParameters();

    public int maxAudioChannelCount = Integer.MAX_VALUE;
    public int maxAudioBitrate = Integer.MAX_VALUE;
    public boolean exceedAudioConstraintsIfNecessary = true;
    public boolean allowAudioMixedMimeTypeAdaptiveness;
}
