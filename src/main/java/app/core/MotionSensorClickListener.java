package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import enstone.camg.app.R;

/**
 * Clicks on the remote motion sensor screen. Kind 10 is the enable button: the motion sensor of
 * the device is turned on or off ("motionsensor-enable"); the device reports the new state. Kinds
 * 0 to 9 are the help buttons of the settings; each shows the help text of its setting.
 */
public class MotionSensorClickListener implements View.OnClickListener {
    /** Help texts of kinds 0..9. */
    public static final int[] HELP_TEXTS = {
            R.string.device_motion_sensor_fragment_recording_settings_limit_local_storage_size_total_max_size_help,
            R.string.device_motion_sensor_fragment_recording_settings_video_quality_help,
            R.string.device_motion_sensor_fragment_recording_settings_fps_help,
            R.string.device_motion_sensor_fragment_recording_settings_duration_before_motion_help,
            R.string.device_motion_sensor_fragment_recording_settings_duration_after_motion_help,
            R.string.device_motion_sensor_fragment_analyzing_settings_fps_help,
            R.string.device_motion_sensor_fragment_analyzing_settings_frame_changed_count_help,
            R.string.device_motion_sensor_fragment_analyzing_settings_frame_changed_time_interval_help,
            R.string.device_motion_sensor_fragment_analyzing_settings_area_portion_help,
            R.string.device_motion_sensor_fragment_cloud_limit_storage_size_total_max_size_help};
    /** Time the device has to answer the enable request. */
    public static final int REQUEST_TIMEOUT_MS = 5000;

    public final MotionSensorRemoteFragment fragment;
    public final int kind;

    public MotionSensorClickListener(MotionSensorRemoteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 10) {
            toggle();
            return;
        }
        Context context = this.fragment.requireContext();
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.ic_baseline_help_24_grey)
                .setMessage(HELP_TEXTS[this.kind])
                .setNeutralButton(R.string.app_ok, null)
                .show();
    }

    private void toggle() {
        final boolean enable = !this.fragment.deviceEnabled;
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
            manager.session.socket.request("motionsensor-enable", payload, null, noAnswer, REQUEST_TIMEOUT_MS);
        });
    }
}
