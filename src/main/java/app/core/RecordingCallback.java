package app.core;

import android.content.Context;
import android.widget.ImageView;

import java.util.function.Consumer;

/**
 * Result of starting a manual recording on the device preview: the record button, disabled
 * while the request runs, is enabled again; when the recording did not start, the preview goes
 * back to "not recording" and the button to its idle color.
 */
public class RecordingCallback implements Consumer {
    public final ActionClickListener listener;
    public final Context context;

    public RecordingCallback(ActionClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /** The recording started ({@code true}) or failed. */
    public void onRecordingStarted(boolean started) {
        ImageView button = (ImageView) this.listener.view;
        if (!started) {
            ((DevicePreviewFragment) this.listener.target).recording = false;
            button.setColorFilter(this.context.getColor(android.R.color.white));
        }
        button.setEnabled(true);
    }

    @Override
    public void accept(Object result) {
        onRecordingStarted(Boolean.TRUE.equals(result));
    }
}
