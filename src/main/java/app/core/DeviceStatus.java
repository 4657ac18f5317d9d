/*
 * Immutable value snapshot of battery, proximity, orientation and used RAM and disk figures.
 * equals and hashCode work field by field, so equal snapshots match in hash-based collections.
 */
package app.core;

/**
 * Represents a snapshot of device data.
 *
 */
public final class DeviceStatus extends SnapshotBase {
    /**
     * Nullable. equals handles null explicitly, and hashCode maps null to 0.
     */
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;

    public DeviceStatus(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
        super();
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeviceStatus) {
            DeviceStatus that = (DeviceStatus) o;
            // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are
            // unequal.
            return (this.batteryLevel == null ? that.batteryLevel == null : this.batteryLevel.equals(that.batteryLevel))
                    && this.batteryVelocity == that.batteryVelocity
                    && this.proximityOn == that.proximityOn
                    && this.orientation == that.orientation
                    && this.ramUsed == that.ramUsed
                    && this.diskUsed == that.diskUsed;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1; for each field it multiplies by 1000003 and XORs in that field's hash.
        // Booleans become 1231 or 1237, as in Boolean.hashCode, and longs fold their high and low
        // 32 bits, as in Long.hashCode. Field order matters, so swapping the ramUsed and diskUsed
        // values changes the result.
        int h = 1;
        h *= 1000003;
        int h$ = (batteryLevel == null) ? 0 : batteryLevel.hashCode();
        h ^= h$;
        h *= 1000003;
        h ^= batteryVelocity;
        h *= 1000003;
        h ^= (proximityOn) ? 1231 : 1237;
        h *= 1000003;
        h ^= orientation;
        h *= 1000003;
        h ^= (int) ((ramUsed >>> 32) ^ ramUsed);
        h *= 1000003;
        h ^= (int) ((diskUsed >>> 32) ^ diskUsed);
        return h;
    }

    @Override
    public String toString() {
        return "Device{"
                + "batteryLevel=" + batteryLevel
                + ", batteryVelocity=" + batteryVelocity
                + ", proximityOn=" + proximityOn
                + ", orientation=" + orientation
                + ", ramUsed=" + ramUsed
                + ", diskUsed=" + diskUsed
                + "}";
    }
}
