package app.core;

/**
 * Listener of the motion detector's orientation watcher. Each value is the device rotation in
 * degrees; the detector takes it for the frames it diffs and records. When the rotation changes,
 * the previous frame no longer lines up with the next one, so the diff baseline is dropped.
 */
public final class MotionFrameListener implements ValueListener, ReaderListener {
    public final MotionDetector detector;

    public MotionFrameListener(MotionDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onEvent(int rotation) {
        MotionDetector detector = this.detector;
        if (detector.rotation != rotation) {
            detector.rotation = rotation;
            detector.previousFrame = null;
        }
    }
}
