package app.core;

/**
 * Status of the motion sensor of a device, as the motion sensor service reports it
 * ("CAMG|STATUS_CHANGED|IND") and as it travels to the remote viewers: whether detection is
 * paused, for how long and why, and the state of the nearby (BLE) monitor that pauses it while the
 * owner is near. Absent values are null.
 * <p>
 * The screens read the values under other names (suspended, pauseReason, nearbyMonitorActive...);
 * {@link #update} fills every name of both objects, so a status passed through it can be read
 * under any of them. The same class carries the JSON payload of a signaling message.
 */
public class MotionSensorStatus {
    public Boolean paused;
    public Long pauseDurationMs;
    public Integer reason;
    public Integer bleError;
    public Boolean bleActive;

    // Other names of the same values.
    public Boolean suspended;
    public Long suspendDuration;
    public Long pauseDuration;
    public Integer suspendReason;
    public Integer pauseReason;
    public Integer nearbyMonitorError;
    public Integer nearbyError;
    public Boolean nearbyMonitorActive;
    public Boolean pauseWhenNearby;

    /** JSON payload of a signaling message. */
    public Object payload;

    public MotionSensorStatus() {
    }

    public MotionSensorStatus(Object payload) {
        this.payload = payload;
    }

    private static <T> T first(T a, T b, T c) {
        return a != null ? a : b != null ? b : c;
    }

    /** Fills every name of each value from whichever name is set. */
    private void normalize() {
        Boolean p = first(this.paused, this.suspended, null);
        this.paused = p;
        this.suspended = p;
        Long d = first(this.pauseDurationMs, this.suspendDuration, this.pauseDuration);
        this.pauseDurationMs = d;
        this.suspendDuration = d;
        this.pauseDuration = d;
        Integer r = first(this.reason, this.suspendReason, this.pauseReason);
        this.reason = r;
        this.suspendReason = r;
        this.pauseReason = r;
        Integer e = first(this.bleError, this.nearbyMonitorError, this.nearbyError);
        this.bleError = e;
        this.nearbyMonitorError = e;
        this.nearbyError = e;
        Boolean a = first(this.bleActive, this.nearbyMonitorActive, this.pauseWhenNearby);
        this.bleActive = a;
        this.nearbyMonitorActive = a;
        this.pauseWhenNearby = a;
    }

    /** Takes over the values that {@code other} has; values it lacks are kept. */
    public void update(MotionSensorStatus other) {
        other.normalize();
        normalize();
        if (other.paused != null) {
            this.paused = other.paused;
        }
        if (other.pauseDurationMs != null) {
            this.pauseDurationMs = other.pauseDurationMs;
        }
        if (other.reason != null) {
            this.reason = other.reason;
        }
        if (other.bleError != null) {
            this.bleError = other.bleError;
        }
        if (other.bleActive != null) {
            this.bleActive = other.bleActive;
        }
        this.suspended = null;
        this.suspendDuration = null;
        this.pauseDuration = null;
        this.suspendReason = null;
        this.pauseReason = null;
        this.nearbyMonitorError = null;
        this.nearbyError = null;
        this.nearbyMonitorActive = null;
        this.pauseWhenNearby = null;
        normalize();
    }

    @Override
    public String toString() {
        return "MotionSensorStatus{paused=" + this.paused + ", pauseDurationMs=" + this.pauseDurationMs
                + ", reason=" + this.reason + ", bleError=" + this.bleError + ", bleActive=" + this.bleActive + "}";
    }
}
