package app.core;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;

/**
 * Result of starting the BLE advertisement of the nearby broadcaster: it is handed to the
 * advertiser's state machine ({@link BleTask} kind 0, state 3) as event 8 (started: the error code
 * is cleared and the 10-minute restart timer armed) or 7 (failed: error 6, retried after 25 s).
 */
public class AdvertisingCallback extends AdvertiseCallback {
    public static final int EVENT_START_FAILED = 7;
    public static final int EVENT_STARTED = 8;

    public final BleAdvertiser advertiser;
    public AdvertisingCallback(BleAdvertiser advertiser) {
        this.advertiser = advertiser;
    }

    @Override
    public void onStartSuccess(AdvertiseSettings settingsInEffect) {
        this.advertiser.postStatus(EVENT_STARTED);
    }

    @Override
    public void onStartFailure(int errorCode) {
        this.advertiser.postStatus(EVENT_START_FAILED);
    }
}
