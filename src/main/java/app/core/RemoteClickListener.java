package app.core;

import enstone.camg.app.R;

/**
 * Clicks on the remote permanent recorder screen. Code 5 is the enable button: the permanent
 * recorder of the device is turned on or off ("permarecorder-enable"); the device reports the new
 * state. Codes 0 to 4 are the help buttons of the settings; each shows the help text of its
 * setting.
 */
public class RemoteClickListener extends RemoteSettingsClickListener {
    /** Help texts of codes 0..4. */
    public static final int[] HELP_TEXTS = {
            R.string.device_perma_recorder_fragment_recording_settings_limit_local_storage_size_total_max_size_help,
            R.string.device_perma_recorder_fragment_recording_settings_video_quality_help,
            R.string.device_perma_recorder_fragment_recording_settings_fps_help,
            R.string.device_perma_recorder_fragment_recording_settings_duration_help,
            R.string.device_perma_recorder_fragment_cloud_limit_storage_size_total_max_size_help};

    public final RemoteDevicePermaRecorderFragment fragment;
    public final int code;

    public RemoteClickListener(RemoteDevicePermaRecorderFragment fragment, int code) {
        super(fragment, HELP_TEXTS, code, 5, "permarecorder-enable");
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    protected boolean enabled() {
        return this.fragment.enabled;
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
