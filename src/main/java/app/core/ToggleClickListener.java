/*
 * Click handler for a VideoPlayerFragment. Mode 0 toggles aspectRatio between 0 and 1; any other
 * mode turns userRotation by 90 degrees and wraps it to 0 at 360.
 */
package app.core;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoPlayerFragment owner;

    public ToggleClickListener(VideoPlayerFragment videoPlayerFragment, int mode) {
        this.mode = mode;
        this.owner = videoPlayerFragment;
    }

    @Override
    public final void onClick(View view) {
        VideoPlayerFragment videoPlayerFragment = this.owner;
        switch (this.mode) {
            case 0:
                int i = videoPlayerFragment.aspectRatio;
                // Any value other than 1, not just 0, becomes 1.
                if (i != 1) {
                    videoPlayerFragment.aspectRatio = 1;
                    return;
                } else {
                    videoPlayerFragment.aspectRatio = 0;
                    return;
                }
            default:
                // Cycles 0, 90, 180, 270 and back to 0. A start of 300 would reach 390 and reset
                // to 0.
                videoPlayerFragment.userRotation += 90;
                if (videoPlayerFragment.userRotation >= 360) {
                    videoPlayerFragment.userRotation = 0;
                    return;
                }
                return;
        }
    }
}
