package app.core;

/**
 * Posted when a motion detector hold will run out: at that time the listeners are told the hold
 * state again (now over), with the event flag and source of the hold that ended.
 */
public final class HoldExpiryTask implements Runnable {
    public final MotionDetector detector;
    public final boolean event;
    public final int source;

    public HoldExpiryTask(MotionDetector detector, boolean event, int source) {
        this.detector = detector;
        this.event = event;
        this.source = source;
    }

    @Override
    public void run() {
        boolean holding = this.detector.isHolding();
        this.detector.notifyListeners(holding, !holding, this.event, this.source);
    }
}
