package app.core;

/**
 * The value stored under "device_fcm_deprio" in the restore tracker's data when a connect push
 * arrived with a lowered (non-high) priority; it records when that happened. It is a settings
 * update, as every value of the settings editor is: it stores that time, whatever was there.
 */
public final class DeprioritizeFlag implements java.util.function.Function {
    public final long timeMillis;

    public DeprioritizeFlag() {
        this.timeMillis = System.currentTimeMillis();
    }

    @Override
    public Object apply(Object current) {
        return toString();
    }

    @Override
    public String toString() {
        return String.valueOf(this.timeMillis);
    }
}
