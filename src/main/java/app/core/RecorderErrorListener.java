package app.core;

import android.media.MediaRecorder;
import android.util.Log;

/**
 * Error listener of the recording MediaRecorder, set beside {@link InfoListener}. It logs the
 * error; the recording session notices the failure when it stops the recorder.
 */
public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {

    @Override
    public void onError(MediaRecorder recorder, int what, int extra) {
        Log.w("RecordingSession", "recorder error " + what + " (" + extra + ")");
    }
}
