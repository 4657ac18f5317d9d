package app.core;

import android.view.View;

import java.util.Locale;

/**
 * Shows the state of the Drive video player in its fragment: the loading/status line, the seek
 * bar and the position and duration texts. The player calls it on the fragment's executor.
 */
public final class PlayerCallback {
    public final VideoPlayerFragment2 fragment;
    public long durationMs = -1L;

    public PlayerCallback(VideoPlayerFragment2 fragment) {
        this.fragment = fragment;
    }

    /** "m:ss" for a time in milliseconds; unknown (negative) times show 0:00. */
    public static String formatTime(long millis) {
        int seconds = millis < 0 ? 0 : (int) (millis / 1000L);
        return String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60);
    }

    private boolean hasViews() {
        return fragment.isAdded() && fragment.statusLayout != null && fragment.seekBar != null;
    }

    /** The media is open: hide the status line and enable seeking over the given duration. */
    public void onOpened(long durationMs) {
        this.durationMs = durationMs;
        fragment.ready = true;
        if (!hasViews()) {
            return;
        }
        fragment.statusLayout.setVisibility(View.GONE);
        fragment.totalDurationText.setText(formatTime(durationMs));
        fragment.durationText.setText(formatTime(0));
        fragment.seekLayout.setEnabled(durationMs > 0);
        fragment.seekBar.setProgress(0);
    }

    /** Playback reached the position; moves the seek bar unless the user is dragging it. */
    public void onPosition(long positionMs) {
        int seconds = (int) (positionMs / 1000L);
        if (seconds == fragment.lastPosition || !hasViews()) {
            return;
        }
        fragment.lastPosition = seconds;
        fragment.durationText.setText(formatTime(positionMs));
        int max = fragment.seekBar.getMax();
        long progress = durationMs > 0 ? positionMs * max / durationMs : max;
        fragment.seekBar.setProgress((int) Math.min(progress, max));
    }

    /** Playback reached the end of the media. */
    public void onCompleted() {
        if (hasViews()) {
            fragment.seekBar.setProgress(fragment.seekBar.getMax());
            fragment.durationText.setText(formatTime(durationMs));
        }
    }

    /** The media could not be opened or decoded; the status line shows the reason. */
    public void onError(Throwable error) {
        fragment.ready = false;
        if (!hasViews()) {
            return;
        }
        fragment.statusLayout.setVisibility(View.VISIBLE);
        String message = error.getMessage();
        fragment.statusText.setText(message != null ? message : error.getClass().getSimpleName());
        fragment.seekLayout.setEnabled(false);
    }
}
