package app.core;

import android.content.Context;

import java.util.function.Consumer;

/**
 * Result of starting a manual recording from the device preview's record button (kind 0): the
 * button, disabled while the request runs, is enabled again; when the recording did not start,
 * the preview goes back to "not recording" and the button to its idle color.
 */
public class RecordingStartedCallback implements Consumer {
    public final FullscreenToggleClickListener listener;
    public final Context context;
    public final int kind;

    public RecordingStartedCallback(FullscreenToggleClickListener listener, Context context, int kind) {
        this.listener = listener;
        this.context = context;
        this.kind = kind;
    }

    /** The recording started ({@code true}) or failed. */
    public void onRecordingStarted(boolean started) {
        if (!started) {
            this.listener.fragment.recording = false;
            this.listener.button.setColorFilter(this.context.getColor(android.R.color.white));
        }
        this.listener.button.setEnabled(true);
    }

    @Override
    public void accept(Object result) {
        onRecordingStarted(Boolean.TRUE.equals(result));
    }
}
