package app.core;

import android.os.Bundle;

/**
 * Storage limit fields of the camera's own motion sensor screen: kind 0 the local storage, kind 1
 * the cloud storage. A limit typed in megabytes goes to the motion sensor service in bytes
 * ("CAMG|CHANGE_SETTINGS|REQ"); text set while the screen fills in its values, and text that is
 * not a number, sends nothing.
 */
public final class StorageTextWatcher extends TextChangeListener {
    public final DeviceMotionSensorFragment fragment;
    public final int kind;

    public StorageTextWatcher(DeviceMotionSensorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTextChanged(CharSequence text) {
        DeviceMotionSensorFragment fragment = this.fragment;
        if (fragment.settingsChanging || fragment.deviceController == null) {
            return;
        }
        long megabytes;
        try {
            megabytes = Long.parseLong(text.toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", "CAMG|CHANGE_SETTINGS|REQ");
        bundle.putString("requestId", fragment.requestToken);
        bundle.putLong(this.kind == 0 ? "localMaxStorageSize" : "cloudMaxStorageSize", megabytes * 1048576L);
        fragment.deviceController.sendBundle(bundle);
    }
}
