package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import enstone.camg.app.R;

/**
 * Clicks on the remote permanent recorder screen. Code 5 is the enable button: the permanent
 * recorder of the device is turned on or off ("permarecorder-enable"); the device reports the new
 * state. Codes 0 to 4 are the help buttons of the settings; each shows the help text of its
 * setting.
 */
public class RemoteClickListener implements View.OnClickListener {
    /** Help texts of codes 0..4. */
    public static final int[] HELP_TEXTS = {
            R.string.device_perma_recorder_fragment_recording_settings_limit_local_storage_size_total_max_size_help,
            R.string.device_perma_recorder_fragment_recording_settings_video_quality_help,
            R.string.device_perma_recorder_fragment_recording_settings_fps_help,
            R.string.device_perma_recorder_fragment_recording_settings_duration_help,
            R.string.device_perma_recorder_fragment_cloud_limit_storage_size_total_max_size_help};
    /** Time the device has to answer the enable request. */
    public static final int REQUEST_TIMEOUT_MS = 5000;

    public final RemoteDevicePermaRecorderFragment fragment;
    public final int code;

    public RemoteClickListener(RemoteDevicePermaRecorderFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (this.code == 5) {
            toggle();
            return;
        }
        Context context = this.fragment.requireContext();
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.ic_baseline_help_24_grey)
                .setMessage(HELP_TEXTS[this.code])
                .setNeutralButton(R.string.app_ok, null)
                .show();
    }

    private void toggle() {
        final boolean enable = !this.fragment.enabled;
        final RecordingRepository repository = this.fragment.viewModel.repository;
        final long deviceId = this.fragment.systemId;
        JSONObject payload = new JSONObject();
        try {
            payload.put("enable", enable);
        } catch (JSONException e) {
            return;
        }
        repository.executor.execute(() -> {
            RtcManager manager = repository.find(deviceId);
            if (manager == null || !manager.isConnected() || manager.session.socket == null) {
                return;
            }
            CallbackType noAnswer = () -> { };
            manager.session.socket.request("permarecorder-enable", payload, null, noAnswer, REQUEST_TIMEOUT_MS);
        });
    }
}
