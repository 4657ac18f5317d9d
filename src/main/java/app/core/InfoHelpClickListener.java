/*
 * Click handler for a motion-sensor settings fragment. Indexes 0 to 9 each open an info dialog
 * with one help text. Any other index switches smsf on or off, and asks for permissions before
 * enabling.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import enstone.camg.app.R;

import java.util.Arrays;

public final class InfoHelpClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0–4 pick recording-setting help, 5–8 analyzing-setting help, 9 cloud
     * storage help, and every other value the toggle.
     */
    public final int index;
    /**
     * The fragment whose context, device controller and help dialogs this listener uses.
     */
    public final DeviceMotionSensorFragment fragment;

    public InfoHelpClickListener(DeviceMotionSensorFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // requireContext throws IllegalStateException if the fragment is no longer attached, so
        // each branch needs a live fragment when the click arrives.
        DeviceMotionSensorFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                // Every help dialog uses the same grey info icon and app_info title; only the
                // message resource differs between cases.
                DialogUtils2.showInfoDialog(
                        new AlertDialog.Builder(fragment.requireContext()),
                        R.drawable.ic_baseline_info_24_grey,
                        R.string.app_info,
                        R.string.device_motion_sensor_fragment_recording_settings_limit_local_storage_size_total_max_size_help
                );
                // Each return stops the switch from falling through into the next case's dialog.
                return;
            case 1:
                DialogUtils2.showInfoDialog(
                        new AlertDialog.Builder(fragment.requireContext()),
                        R.drawable.ic_baseline_info_24_grey,
                        R.string.app_info,
                        R.string.device_motion_sensor_fragment_recording_settings_video_quality_help
                );
                return;
            case 2:
                DialogUtils2.showInfoDialog(
                        new AlertDialog.Builder(fragment.requireContext()),
                        R.drawable.ic_baseline_info_24_grey,
                        R.string.app_info,
                        R.string.device_motion_sensor_fragment_recording_settings_fps_help
                );
                return;
            case 3:
                DialogUtils2.showInfoDialog(
                        new AlertDialog.Builder(fragment.requireContext()),
                        R.drawable.ic_baseline_info_24_grey,
                        R.string.app_info,
                        R.string.device_motion_sensor_fragment_recording_settings_duration_before_motion_help
                );
                return;
            case 4:
                DialogUtils2.showInfoDialog(
                        new AlertDialog.Builder(fragment.requireContext()),
                        R.drawable.ic_baseline_info_24_grey,
                        R.string.app_info,
                        R.string.device_motion_sensor_fragment_recording_settings_duration_after_motion_help
                );
                return;
            case 5:
                DialogUtils2.showInfoDialog(
                        new AlertDialog.Builder(fragment.requireContext()),
                        R.drawable.ic_baseline_info_24_grey,
                        R.string.app_info,
                        R.string.device_motion_sensor_fragment_analyzing_settings_fps_help
                );
                return;
            case 6:
                DialogUtils2.showInfoDialog(
                        new AlertDialog.Builder(fragment.requireContext()),
                        R.drawable.ic_baseline_info_24_grey,
                        R.string.app_info,
                        R.string.device_motion_sensor_fragment_analyzing_settings_frame_changed_count_help
                );
                return;
            case 7:
                DialogUtils2.showInfoDialog(
                        new AlertDialog.Builder(fragment.requireContext()),
                        R.drawable.ic_baseline_info_24_grey,
                        R.string.app_info,
                        R.string.device_motion_sensor_fragment_analyzing_settings_frame_changed_time_interval_help
                );
                return;
            case 8:
                DialogUtils2.showInfoDialog(
                        new AlertDialog.Builder(fragment.requireContext()),
                        R.drawable.ic_baseline_info_24_grey,
                        R.string.app_info,
                        R.string.device_motion_sensor_fragment_analyzing_settings_area_portion_help
                );
                return;
            case 9:
                DialogUtils2.showInfoDialog(
                        new AlertDialog.Builder(fragment.requireContext()),
                        R.drawable.ic_baseline_info_24_grey,
                        R.string.app_info,
                        R.string.device_motion_sensor_fragment_cloud_limit_storage_size_total_max_size_help
                );
                return;
            default:
                // The toggle reads deviceController.running: when it is running, smsf is disabled
                // at once with no permission step.
                boolean active = fragment.deviceController.running;
                Context context = fragment.requireContext();
                if (active) {
                    smsf.setEnabled(context, false, true);
                } else if (!PermissionHelper.requestPermissions(context, 1, Arrays.asList(1), new ConsumerDispatcher(0, fragment))) {
                    smsf.setEnabled(context, true, true);
                }
        }
    }
}
