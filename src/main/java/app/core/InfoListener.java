package app.core;

import android.media.MediaRecorder;
import android.util.Log;

/**
 * Info listener of the recording MediaRecorder. It logs the events that matter for a recording
 * (maximum duration or file size reached).
 */
public final class InfoListener implements MediaRecorder.OnInfoListener {

    @Override
    public void onInfo(MediaRecorder recorder, int what, int extra) {
        switch (what) {
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                Log.i("RecordingSession", "max duration reached");
                break;
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED:
                Log.i("RecordingSession", "max file size reached");
                break;
            default:
                break;
        }
    }
}
