package app.core;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Listener of the BLE advertiser of the nearby broadcaster service: a changed BLE error code
 * ({@link BleAdvertiser#status}: 0 advertising, 2 Bluetooth off, 3 not supported, 5 nearby
 * permission missing, 6 advertising failed) is sent to the service's clients, and every error
 * change is handed to the helper's callbacks (the service, which shows it in its notification).
 */
public class BluetoothStateListener implements ListenerNotifyTask.Callbacks {
    public final FolderLookupCallback helper;

    public BluetoothStateListener(FolderLookupCallback helper) {
        this.helper = helper;
    }

    @Override
    public void onAdvertiserStatusChanged() {
        final int errorCode = ((BleAdvertiser) this.helper.bluetoothMonitor).status;
        MessengerHandler handler = (MessengerHandler) this.helper.messageHandler;
        if (handler.lastStatus != errorCode) {
            handler.lastStatus = errorCode;
            Bundle bundle = new Bundle();
            bundle.putString("action", "CAMG|NEARBY_BROADCASTER_STATUS_CHANGED|IND");
            bundle.putBoolean("first", false);
            bundle.putInt("bleError", errorCode);
            handler.sendStatus(bundle);
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) ((HashMap) this.helper.callbacks).entrySet()) {
            final ServiceCallback callback = (ServiceCallback) entry.getKey();
            ((Executor) entry.getValue()).execute(() -> callback.onBleErrorChanged(errorCode));
        }
    }
}
