package app.core;

import org.json.JSONObject;

/**
 * Storage limit fields of the remote permanent recorder screen: kind 1 the local storage, kind 0
 * the cloud storage. A limit typed in megabytes is sent to the device in bytes; text set while the
 * screen fills in its values, and text that is not a number, sends nothing.
 */
public class TextChangeListener2 extends StorageLimitTextListener {
    public final RemoteDevicePermaRecorderFragment fragment;
    public final int kind;

    public TextChangeListener2(RemoteDevicePermaRecorderFragment fragment, int kind) {
        super(kind, 1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    protected boolean filling() {
        return this.fragment.filling;
    }

    @Override
    protected void send(JSONObject settings) {
        this.fragment.sendSettings(settings);
    }
}
