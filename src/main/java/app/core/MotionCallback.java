package app.core;

/**
 * Callback of the motion sensor service for its motion controller: any change of the motion
 * sensor's state shows the service's notification again.
 */
public class MotionCallback {
    public final smsf service;

    public MotionCallback(smsf service) {
        this.service = service;
    }

    /** The motion sensor's state changed. */
    public void onStateChanged() {
        this.service.updateNotification();
    }
}
