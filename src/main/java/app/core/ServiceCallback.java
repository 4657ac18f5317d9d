package app.core;

import android.os.Binder;

/**
 * Callback object handed to another component. For the nearby broadcaster service it is the
 * service's entry in its helper's callback map (told on the service's executor when the BLE error
 * code changed); for a billing request it is the binder the answer is sent to. The billing answer
 * is not processed: nothing is ever reported as purchased.
 */
public class ServiceCallback extends Binder {
    /** The service or listener state the callback belongs to. */
    public final Object target;

    public ServiceCallback(Object target) {
        this.target = target;
    }

    /**
     * The nearby broadcaster's BLE error code changed: its notification offers to turn Bluetooth
     * on (2) or to grant the nearby permissions (5).
     */
    public void onBleErrorChanged(int errorCode) {
        NearbyBroadcasterService service = (NearbyBroadcasterService) this.target;
        service.bluetoothDisabled = errorCode == 2;
        service.nearbyPermissionMissing = errorCode == 5;
        service.updateNotification();
    }
}
