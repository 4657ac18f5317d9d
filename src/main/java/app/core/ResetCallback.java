package app.core;

import android.os.SystemClock;

import java.util.function.Consumer;

/**
 * Told when the motion detector's recorder has closed the clip after a reset (kind 0). The
 * detector then goes back to state 0 (idle), so the next motion starts a new clip. With
 * {@code notify}, the detector's listeners are told the current hold state again.
 */
public final class ResetCallback implements Consumer<Object> {
    public final int kind;
    /** elapsedRealtime when the close was asked for. */
    public final long startMs;
    public final MotionDetector detector;
    public final boolean notify;
    /** How long the close took, set once it has finished. */
    public long closeMs = -1L;

    public ResetCallback(int kind, long startMs, MotionDetector detector, boolean notify) {
        this.kind = kind;
        this.startMs = startMs;
        this.detector = detector;
        this.notify = notify;
    }

    @Override
    public void accept(Object result) {
        this.closeMs = SystemClock.elapsedRealtime() - this.startMs;
        MotionDetector detector = this.detector;
        if (detector.state == 4) {
            detector.state = 0;
        }
        if (this.notify) {
            detector.notifyListeners(detector.isHolding(), false, detector.active, detector.displayMode);
        }
    }
}
