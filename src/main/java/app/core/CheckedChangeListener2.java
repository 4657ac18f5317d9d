package app.core;

import android.widget.CompoundButton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Switch of the remote permanent recorder screen (kind 1: start the recorder with the device).
 * A change made by the user is sent to the device; changes made while the screen fills in its
 * values are not.
 */
public class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final RemoteDevicePermaRecorderFragment fragment;

    public CheckedChangeListener2(int kind, RemoteDevicePermaRecorderFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (this.fragment.filling) {
            return;
        }
        JSONObject settings = new JSONObject();
        try {
            settings.put("autostart", checked);
        } catch (JSONException e) {
            return;
        }
        this.fragment.sendSettings(settings);
    }
}
