package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Storage limit fields of the remote permanent recorder screen: kind 1 the local storage, kind 0
 * the cloud storage. A limit typed in megabytes is sent to the device in bytes; text set while the
 * screen fills in its values, and text that is not a number, sends nothing.
 */
public class TextChangeListener2 extends TextChangeListener {
    public final RemoteDevicePermaRecorderFragment fragment;
    public final int kind;

    public TextChangeListener2(RemoteDevicePermaRecorderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTextChanged(CharSequence text) {
        if (this.fragment.initialized) {
            return;
        }
        long megabytes;
        try {
            megabytes = Long.parseLong(text.toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        JSONObject settings = new JSONObject();
        try {
            settings.put(this.kind == 1 ? "localStorageMaximumSize" : "cloudStorageMaximumSize", megabytes * 1048576L);
        } catch (JSONException e) {
            return;
        }
        this.fragment.sendSettings(settings);
    }
}
