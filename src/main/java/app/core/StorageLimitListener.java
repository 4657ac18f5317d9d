package app.core;

import org.json.JSONObject;

/**
 * Storage limit fields of the remote motion sensor screen: kind 0 the local storage, kind 1 the
 * cloud storage. A limit typed in megabytes is sent to the device in bytes
 * ("motionsensor-settings-set"); text set while the screen fills in its values, and text that is
 * not a number, sends nothing.
 */
public class StorageLimitListener extends StorageLimitTextListener {
    public final MotionSensorRemoteFragment fragment;
    public final int kind;

    public StorageLimitListener(MotionSensorRemoteFragment fragment, int kind) {
        super(kind, 0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    protected boolean filling() {
        return this.fragment.filling;
    }

    @Override
    protected void send(JSONObject settings) {
        MotionSensorCheckedListener.send(this.fragment, settings);
    }
}
