package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Refreshes the device preview once a second while started: the status bar of the fragment, then
 * the callback, if one is set. Runs on the given looper.
 */
public final class PreviewUiHandler {
    public static final long INTERVAL_MS = 1000;

    public final DevicePreviewFragment fragment;
    public final Context context;
    public final Handler handler;
    private Runnable callback;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            fragment.updateStatusText();
            Runnable cb = callback;
            if (cb != null) {
                cb.run();
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public PreviewUiHandler(DevicePreviewFragment fragment, Context context, Looper looper) {
        this.fragment = fragment;
        this.context = context;
        this.handler = new Handler(looper);
    }

    /** Sets what runs on each refresh; null for nothing. */
    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.post(tick);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
