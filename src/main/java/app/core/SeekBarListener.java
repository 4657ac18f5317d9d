package app.core;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * Seek bar listener of the video screens. Kind 2: the volume bar of a
 * {@link RemoteDeviceVideoFragment}; a move by the user sets the media volume. Other kinds (0, the
 * position bar of {@link VideoPlayerFragment2}) only record whether the user is dragging, in
 * {@link #tracking}.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;
    /** True while the user drags the thumb. */
    public boolean tracking;

    public SeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser || this.kind != 2) {
            return;
        }
        RemoteDeviceVideoFragment fragment = (RemoteDeviceVideoFragment) this.target;
        AudioManager audioManager = (AudioManager) fragment.audioController.secondary;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.tracking = false;
    }
}
