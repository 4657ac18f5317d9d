package app.core;

import android.media.MediaPlayer;

/** API 26 seeking of the video player, kept in its own class so older releases never link it. */
public final class SeekHelper26 {

    private SeekHelper26() {
    }

    /** Seeks to the frame closest to the position (milliseconds), not only to a sync frame. */
    public static void seekTo(MediaPlayer player, int positionMs) {
        player.seekTo(positionMs, MediaPlayer.SEEK_CLOSEST);
    }
}
