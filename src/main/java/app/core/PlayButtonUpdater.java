package app.core;

import android.widget.ImageView;

import enstone.camg.app.R;

import java.util.function.BiConsumer;

/**
 * Answer of the remote player to the play button of a remote recording: kind 0 asked to resume,
 * kind 1 to pause. When the device accepted the command, the player screen's paused state and the
 * button's icon follow it (pause icon while playing, play icon while paused); a refused command
 * leaves both as they were.
 */
public final class PlayButtonUpdater implements BiConsumer<Boolean, Object> {
    public final ClickHandler2 clickHandler;
    public final ImageView button;
    public final int kind;

    public PlayButtonUpdater(ClickHandler2 clickHandler, ImageView button, int kind) {
        this.clickHandler = clickHandler;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean ok, Object answer) {
        if (!Boolean.TRUE.equals(ok)) {
            return;
        }
        VideoPlayerFragment fragment = (VideoPlayerFragment) this.clickHandler.owner;
        if (this.kind == 0) {
            fragment.paused = false;
            this.button.setImageResource(R.drawable.ic_baseline_pause_24_white);
        } else {
            fragment.paused = true;
            this.button.setImageResource(R.drawable.ic_baseline_play_arrow_24_white);
        }
    }
}
