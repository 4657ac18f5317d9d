/*
 * Click handler bound to a PermaRecorderFragment, with mode picking the action. Modes 0 to 4 each
 * open an info dialog with the grey info icon and the app_info title, explaining one setting. The
 * settings are the local storage size limit, video quality, frame rate, recording duration and the
 * cloud storage size limit. Any other mode toggles DownloadService based on the fragment's
 * state.active flag. An active service is turned off at once, while turning it on first goes
 * through the permission check.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import enstone.camg.app.R;

import java.util.Arrays;

public final class InfoClickListener implements View.OnClickListener {
    public final int mode;
    public final PermaRecorderFragment fragment;

    public InfoClickListener(PermaRecorderFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermaRecorderFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                StringUtil.showInfoDialog(builder, R.drawable.ic_baseline_info_24_grey, R.string.app_info, R.string.device_perma_recorder_fragment_recording_settings_limit_local_storage_size_total_max_size_help);
                return;
            case 1:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(fragment.requireContext());
                StringUtil.showInfoDialog(builder2, R.drawable.ic_baseline_info_24_grey, R.string.app_info, R.string.device_perma_recorder_fragment_recording_settings_video_quality_help);
                return;
            case 2:
                AlertDialog.Builder builder3 = new AlertDialog.Builder(fragment.requireContext());
                StringUtil.showInfoDialog(builder3, R.drawable.ic_baseline_info_24_grey, R.string.app_info, R.string.device_perma_recorder_fragment_recording_settings_fps_help);
                return;
            case 3:
                AlertDialog.Builder builder4 = new AlertDialog.Builder(fragment.requireContext());
                StringUtil.showInfoDialog(builder4, R.drawable.ic_baseline_info_24_grey, R.string.app_info, R.string.device_perma_recorder_fragment_recording_settings_duration_help);
                return;
            case 4:
                AlertDialog.Builder builder5 = new AlertDialog.Builder(fragment.requireContext());
                StringUtil.showInfoDialog(builder5, R.drawable.ic_baseline_info_24_grey, R.string.app_info, R.string.device_perma_recorder_fragment_cloud_limit_storage_size_total_max_size_help);
                return;
            default:
                // The active flag is read at click time, so the same listener switches the service
                // off or on depending on the current state.
                boolean active = fragment.state.active;
                Context context = fragment.requireContext();
                if (active) {
                    DownloadService.setEnabled(context, false, true);
                    return;
                } else {
                    // Only start directly when no permission request had to be shown.
                    if (PermissionHelper.requestIfMissing(context, 1, Arrays.asList(1), new ConsumerDispatcher(1, fragment))) {
                        return;
                    }
                    DownloadService.setEnabled(context, true, true);
                    return;
                }
        }
    }
}
