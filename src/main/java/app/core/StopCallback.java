package app.core;

import android.content.Context;
import android.widget.ImageView;

/**
 * Result of stopping a recording (kind 0, device preview) or a stream (kind 1, live view) started
 * by an ActionClickListener: the button, disabled while the stop runs, is enabled again.
 */
public final class StopCallback {
    public final ActionClickListener listener;
    public final int kind;

    public StopCallback(ActionClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void onResult(RecordingResultCode result) {
        ImageView button = (ImageView) this.listener.view;
        button.setEnabled(true);
    }
}
