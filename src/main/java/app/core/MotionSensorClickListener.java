package app.core;

import enstone.camg.app.R;

/**
 * Clicks on the remote motion sensor screen. Kind 10 is the enable button: the motion sensor of
 * the device is turned on or off ("motionsensor-enable"); the device reports the new state. Kinds
 * 0 to 9 are the help buttons of the settings; each shows the help text of its setting.
 */
public class MotionSensorClickListener extends RemoteSettingsClickListener {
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

    public final MotionSensorRemoteFragment fragment;
    public final int kind;

    public MotionSensorClickListener(MotionSensorRemoteFragment fragment, int kind) {
        super(fragment, HELP_TEXTS, kind, 10, "motionsensor-enable");
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    protected boolean enabled() {
        return this.fragment.deviceEnabled;
    }

    @Override
    protected BackgroundWorker viewModel() {
        return this.fragment.viewModel;
    }

    @Override
    protected long systemId() {
        return this.fragment.systemId;
    }
}
