package app.core;

/**
 * Ties a screen to the video player it shows.
 */
public final class PlayerBinding {
    public final VideoPlayer player;

    public PlayerBinding(VideoPlayer player) {
        this.player = player;
    }
}
