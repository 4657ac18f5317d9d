package app.core;

/**
 * The id/time key a device's events are reported under (the remote device id).
 */
public final class TimestampHolder {
    public final long timestamp;

    public TimestampHolder(long timestamp) {
        this.timestamp = timestamp;
    }
}
