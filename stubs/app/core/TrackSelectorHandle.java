// Stand-in for a renamed class of media3 (ExoPlayer): the media transfer listener handed to media sources and track selectors.
package app.core;

/**
 * A transfer listener for media loading; it carries no file transfer.
 */
public class TrackSelectorHandle extends TransferListener {
    public TrackSelectorHandle() {
        super(null);
    }
}
