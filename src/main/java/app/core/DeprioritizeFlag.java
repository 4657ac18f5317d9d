package app.core;

/**
 * The value stored under "device_fcm_deprio" in the restore tracker's data when a connect push
 * arrived with a lowered (non-high) priority; it records when that happened.
 */
public final class DeprioritizeFlag {
    public final long timeMillis;

    public DeprioritizeFlag() {
        this.timeMillis = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return String.valueOf(this.timeMillis);
    }
}
