package app.core;

import android.widget.SeekBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Seek bar of the remote video player ({@link VideoPlayerFragment}). While the user drags it,
 * {@link VideoPlayerFragment#isSeeking} keeps the position updates from moving it; on release the
 * device's player is sent to the chosen position ("videoplayer-seekto", in milliseconds of the
 * last reported duration).
 */
public final class RemoteSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /** Time the device has to answer. */
    public static final int REQUEST_TIMEOUT_MS = 5000;

    public final VideoPlayerFragment fragment;

    public RemoteSeekBarListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.fragment.isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.fragment.isSeeking = false;
        final long durationMs = this.fragment.durationMs;
        final int max = seekBar.getMax();
        if (durationMs <= 0L || max <= 0) {
            return;
        }
        final long positionMs = (long) seekBar.getProgress() * durationMs / max;
        final JSONObject payload = new JSONObject();
        try {
            payload.put("posMs", (int) Math.min(Integer.MAX_VALUE, positionMs));
        } catch (JSONException e) {
            return;
        }
        final RecordingRepository repository = this.fragment.playerViewModel.repo;
        final long deviceId = this.fragment.systemId;
        repository.executor.execute(() -> {
            RtcManager manager = repository.findManager(deviceId);
            if (manager == null || !manager.isConnected() || manager.session == null || manager.session.socket == null) {
                return;
            }
            CallbackType noAnswer = () -> { };
            manager.session.socket.request("videoplayer-seekto", payload, null, noAnswer, REQUEST_TIMEOUT_MS);
        });
    }
}
