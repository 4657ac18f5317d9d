package app.core;

import android.os.Bundle;

/**
 * Listener of the Bluetooth state monitor of the nearby broadcaster service: a changed BLE error
 * code is sent to the service's clients.
 */
public class BluetoothStateListener {
    public final FolderLookupCallback helper;

    public BluetoothStateListener(FolderLookupCallback helper) {
        this.helper = helper;
    }

    /** The monitor has a new error code (0 when Bluetooth is usable). */
    public void onBluetoothStateChanged(int errorCode) {
        MessengerHandler handler = (MessengerHandler) this.helper.messageHandler;
        if (handler.lastStatus == errorCode) {
            return;
        }
        handler.lastStatus = errorCode;
        Bundle bundle = new Bundle();
        bundle.putString("action", "CAMG|NEARBY_BROADCASTER_STATUS_CHANGED|IND");
        bundle.putBoolean("first", false);
        bundle.putInt("bleError", errorCode);
        handler.sendStatus(bundle);
    }
}
