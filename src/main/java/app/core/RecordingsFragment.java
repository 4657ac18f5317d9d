package app.core;

import android.text.TextUtils;

import enstone.camg.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The recordings kept on this phone: everything under the user folder, that is the motion sensor
 * recordings ("recordings/motion"), the permanent recordings ("recordings/permanent") and the
 * recordings downloaded from other devices ("downloads"). Each row shows where a file comes from by
 * its folders: an icon for the origin and the folder path as text.
 */
public class RecordingsFragment extends LocalRecordingsFragment {

    /** No folder filter: every level of the user folder is listed. */
    @Override
    public List getQueryArgs() {
        return new ArrayList<String>();
    }

    /** Icon of the origin of a file in the given folders, or null when the origin is unknown. */
    @Override
    public Integer pickFirstId(List items) {
        if (items == null) {
            return null;
        }
        for (Object folder : items) {
            if (MotionCaptureTask.MOTION_PATH.get(1).equals(folder)) {
                return R.drawable.ic_baseline_auto_awesome_motion_24_white;
            }
            if (PermaRecorderState.RECORDING_PATH.get(1).equals(folder)) {
                return R.drawable.ic_baseline_videocam_24_white;
            }
            if (DriveFileStore.DOWNLOADS_FOLDER.equals(folder)) {
                return R.drawable.ic_baseline_file_download_24_white;
            }
        }
        return null;
    }

    /** The folder path of a file ("recordings/motion"), or null for a file at the top. */
    @Override
    public String buildSummary(List items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return TextUtils.join("/", items);
    }
}
