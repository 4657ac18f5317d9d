package app.core;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;

/**
 * Result of starting the BLE advertisement of the nearby broadcaster: it is handed to the
 * advertiser's state machine as event 7 (started) or 8 (failed to start).
 */
public class AdvertisingCallback extends AdvertiseCallback {
    public static final int EVENT_STARTED = 7;
    public static final int EVENT_START_FAILED = 8;

    public final BleAdvertiser advertiser;
    /** Error code of the last failed start, 0 when none failed. */
    public int lastErrorCode;

    public AdvertisingCallback(BleAdvertiser advertiser) {
        this.advertiser = advertiser;
    }

    @Override
    public void onStartSuccess(AdvertiseSettings settingsInEffect) {
        this.advertiser.postStatus(EVENT_STARTED);
    }

    @Override
    public void onStartFailure(int errorCode) {
        this.lastErrorCode = errorCode;
        this.advertiser.postStatus(EVENT_START_FAILED);
    }
}
