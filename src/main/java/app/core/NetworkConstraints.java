/*
 * Value object with final fields that holds the constraints for running work: the required network
 * type, the charging, idle, battery and storage flags, the content-trigger delays and URI set, and
 * a holder for an optional NetworkRequest. Instances are built from all fields, copied from
 * another instance, or taken from NONE. NONE has network type 1, every flag false, both delays -1
 * and an empty trigger set. equals, hashCode and toString all read the fields directly, and equals
 * and hashCode also read the unwrapped network request.
 */
package app.core;

import android.net.NetworkRequest;
import android.os.Build;

import java.util.Set;

public final class NetworkConstraints {

    /**
     * Shared default built by the no-argument constructor.
     */
    public static final NetworkConstraints NONE = new NetworkConstraints();
    /**
     * The holder's wrapped object is read back as a NetworkRequest; NONE passes null to the
     * holder's constructor.
     */
    public final NetworkRequestCompat networkRequestHolder;
    public final int requiredNetworkType;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    public final long contentTriggerUpdateDelayMillis;
    public final long contentTriggerMaxDelayMillis;
    public final Set contentUriTriggers;

    public NetworkConstraints() {
        // Runs the same check the full constructor applies before storing 1 as the required
        // network type.
        DialogUtils.checkValueNotNull(1, "requiredNetworkType");
        EmptyItemSet triggers = EmptyItemSet.INSTANCE;
        this.networkRequestHolder = new NetworkRequestCompat(null);
        this.requiredNetworkType = 1;
        this.requiresCharging = false;
        this.requiresDeviceIdle = false;
        this.requiresBatteryNotLow = false;
        this.requiresStorageNotLow = false;
        this.contentTriggerUpdateDelayMillis = -1L;
        this.contentTriggerMaxDelayMillis = -1L;
        this.contentUriTriggers = triggers;
    }

    public final NetworkRequest getNetworkRequest() {
        // A wrapped value of any other type fails this cast, while a null wrapped value comes back
        // as null.
        return (NetworkRequest) this.networkRequestHolder.wrapped;
    }

    public final boolean hasContentUriTriggers() {
        // Below API 24 this returns true whatever the set holds; from API 24 on it returns true
        // only when the set has entries.
        return Build.VERSION.SDK_INT < 24 || !this.contentUriTriggers.isEmpty();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact runtime classes, so null and any other type give false.
        if (obj == null || !NetworkConstraints.class.equals(obj.getClass())) {
            return false;
        }
        NetworkConstraints networkConstraints = (NetworkConstraints) obj;
        if (this.requiresCharging != networkConstraints.requiresCharging) {
            return false;
        }
        if (this.requiresDeviceIdle != networkConstraints.requiresDeviceIdle) {
            return false;
        }
        if (this.requiresBatteryNotLow != networkConstraints.requiresBatteryNotLow) {
            return false;
        }
        if (this.requiresStorageNotLow != networkConstraints.requiresStorageNotLow) {
            return false;
        }
        if (this.contentTriggerUpdateDelayMillis != networkConstraints.contentTriggerUpdateDelayMillis) {
            return false;
        }
        if (this.contentTriggerMaxDelayMillis != networkConstraints.contentTriggerMaxDelayMillis) {
            return false;
        }
        // Network requests are compared after unwrapping, not as holder objects, so two holders
        // around equal requests match.
        if (!Preconditions5.areEqual(getNetworkRequest(), networkConstraints.getNetworkRequest())) {
            return false;
        }
        if (this.requiredNetworkType == networkConstraints.requiredNetworkType) {
            return Preconditions5.areEqual(this.contentUriTriggers, networkConstraints.contentUriTriggers);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold, starting from DialogUtils2.ordinal of the network
        // type and adding each flag as 1 or 0.
        int base = ((((((((DialogUtils2.ordinal(this.requiredNetworkType) * 31) + (this.requiresCharging ? 1 : 0)) * 31) + (this.requiresDeviceIdle ? 1 : 0)) * 31) + (this.requiresBatteryNotLow ? 1 : 0)) * 31) + (this.requiresStorageNotLow ? 1 : 0)) * 31;
        long updateDelay = this.contentTriggerUpdateDelayMillis;
        // Each long delay is folded to an int by XORing its high and low halves; for example -1
        // folds to 0.
        int i = (base + ((int) (updateDelay ^ (updateDelay >>> 32)))) * 31;
        long maxDelay = this.contentTriggerMaxDelayMillis;
        // The trigger set's hash is folded in next, and the network request's hash, or 0 when the
        // request is null, is added last.
        int hashCode = (this.contentUriTriggers.hashCode() + (((i + ((int) (maxDelay ^ (maxDelay >>> 32)))) * 31) + 0)) * 31;
        NetworkRequest networkRequest = getNetworkRequest();
        return hashCode + (networkRequest != null ? networkRequest.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The network type is shown by the name from DialogUtils.networkTypeName, and the network
        // request is left out of the text.
        return "Constraints{requiredNetworkType=" + DialogUtils.networkTypeName(this.requiredNetworkType) + ", requiresCharging=" + this.requiresCharging + ", requiresDeviceIdle=" + this.requiresDeviceIdle + ", requiresBatteryNotLow=" + this.requiresBatteryNotLow + ", requiresStorageNotLow=" + this.requiresStorageNotLow + ", contentTriggerUpdateDelayMillis=" + this.contentTriggerUpdateDelayMillis + ", contentTriggerMaxDelayMillis=" + this.contentTriggerMaxDelayMillis + ", contentUriTriggers=" + this.contentUriTriggers + ", }";
    }

    /**
     * Stores every argument as given, holding the holder and set references directly; only
     * requiredNetworkType goes through a check.
     */
    public NetworkConstraints(NetworkRequestCompat networkRequestCompat, int requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        DialogUtils.checkValueNotNull(requiredNetworkType, "requiredNetworkType");
        this.networkRequestHolder = networkRequestCompat;
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }

    /**
     * Copy constructor that passes other to Preconditions5.checkNotNull first, then shares its
     * holder and trigger set references instead of duplicating them.
     */
    public NetworkConstraints(NetworkConstraints other) {
        Preconditions5.checkNotNull(other, "other");
        this.requiresCharging = other.requiresCharging;
        this.requiresDeviceIdle = other.requiresDeviceIdle;
        this.networkRequestHolder = other.networkRequestHolder;
        this.requiredNetworkType = other.requiredNetworkType;
        this.requiresBatteryNotLow = other.requiresBatteryNotLow;
        this.requiresStorageNotLow = other.requiresStorageNotLow;
        this.contentUriTriggers = other.contentUriTriggers;
        this.contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis;
    }
}
