package app.core;

import android.view.View;

/**
 * Set on the root view of a video player screen (kind 0 the Drive player, kind 1 the remote
 * player): it takes the clicks that land on the screen's background, so they do not fall through
 * to the views below the fragment.
 */
public final class ClickEmitter implements View.OnClickListener {
    public final int kind;

    public ClickEmitter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Consumed: nothing below the player reacts to it.
    }
}
