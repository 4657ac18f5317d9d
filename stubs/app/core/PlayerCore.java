// Stand-in for a renamed class of the bundled ExoPlayer (ExoPlayerImpl internals): its playback state and thread check.
package app.core;

import android.os.Looper;

/**
 * playbackState is the current playback info (timeline and playing period); calls must come from
 * the application looper.
 */
public class PlayerCore {
    public PlaybackState playbackState = new PlaybackState();
    public final Looper applicationLooper;

    public PlayerCore(Looper applicationLooper) {
        this.applicationLooper = applicationLooper;
    }

    public void verifyThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }
}
