package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * The motion sensor service's handler for detector events: work that belongs to a detector is
 * posted here so that it runs on the detector's looper.
 */
public final class MotionEventHandler extends Handler {
    public final MotionDetector detector;
    public final smsf service;

    public MotionEventHandler(MotionDetector detector, smsf service, Looper looper) {
        super(looper);
        this.detector = detector;
        this.service = service;
    }
}
