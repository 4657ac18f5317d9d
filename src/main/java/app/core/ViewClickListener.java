package app.core;

import android.view.View;

/**
 * Handles the aspect-ratio and rotate buttons of the Drive video player. Mode 0 flips between
 * fit (0) and fill (1); any other mode turns the picture by 90 degrees, wrapping at 360.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final VideoPlayerFragment2 owner;
    public final int mode;

    public ViewClickListener(VideoPlayerFragment2 owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        VideoPlayerFragment2 fragment = this.owner;
        if (this.mode == 0) {
            fragment.aspectRatio = fragment.aspectRatio != 1 ? 1 : 0;
            return;
        }
        fragment.userRotation += 90;
        if (fragment.userRotation >= 360) {
            fragment.userRotation = 0;
        }
    }
}
