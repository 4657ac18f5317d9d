package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.Surface;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Stands in for the device's decoder behind MediaPlayer: Robolectric's player keeps the position,
 * pause and seek; {@link #clip} reads a file of {@link ShadowClipRecorder} into its media (length,
 * and each frame drawn into the player's surface at its time).
 */
@Implements(MediaPlayer.class)
public class ShadowClipPlayer extends ShadowMediaPlayer {
    private Surface surface;

    @Implementation
    protected void setSurface(Surface surface) {
        this.surface = surface;
    }

    /** The recording in {@code file}: its length and its frames. */
    static MediaInfo clip(File file) throws IOException {
        MediaInfo info = new MediaInfo(0, 0);
        int last = 0;
        int count = 0;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            while (true) {
                int timeMs;
                try {
                    timeMs = in.readInt();
                } catch (EOFException end) {
                    break;
                }
                byte[] picture = new byte[in.readInt()];
                in.readFully(picture);
                info.scheduleEventAtOffset(timeMs, (player, shadow) -> ((ShadowClipPlayer) shadow).draw(picture));
                last = timeMs;
                count++;
            }
        }
        // The last frame lasts as long as the frames before it on average.
        info.duration = count > 1 ? last + last / (count - 1) : last;
        return info;
    }

    private void draw(byte[] picture) {
        VideoSink consumer = surface == null ? null : CameraSensor.consumer(surface);
        if (consumer != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
            VideoFrame frame = new VideoFrame(CameraSensor.toI420(bitmap), 0, SystemClock.elapsedRealtimeNanos());
            consumer.onFrame(frame);
            frame.release();
        }
    }
}
