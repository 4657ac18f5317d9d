package app.core;

import android.media.MediaPlayer;

/**
 * A media player with its lifecycle flags. Seeks are only made once the player is prepared and
 * before it is released.
 */
public final class PlayerHolder {
    public final MediaPlayer player;
    public boolean prepared;
    public boolean released;
    /** The surface the player draws into (its consumer takes the frames); null when none. */
    public android.view.Surface surface;

    public PlayerHolder(MediaPlayer player) {
        this.player = player;
        player.setOnPreparedListener(mp -> prepared = true);
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void release() {
        if (!released) {
            released = true;
            player.release();
            if (surface != null) {
                CameraSensor.detach(surface);
                surface.release();
            }
        }
    }
}
