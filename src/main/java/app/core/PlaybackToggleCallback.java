package app.core;

import android.widget.ImageView;

/**
 * Runs when the video player has carried out a play (kind 0) or pause (kind 1) toggle asked for
 * by the play button's click handler: the button, disabled while the toggle was pending, is
 * enabled again.
 */
public final class PlaybackToggleCallback implements Runnable {
    public final ClickHandler2 clickHandler;
    public final int kind;

    public PlaybackToggleCallback(ClickHandler2 clickHandler, int kind) {
        this.clickHandler = clickHandler;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ImageView) this.clickHandler.target).setEnabled(true);
    }
}
