package app.core;

import android.widget.CompoundButton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Switches of the remote motion sensor screen: kind 0 draw motion, 1 autostart, 2 pause while
 * nearby, 3 siren. A change is sent to the device ("motionsensor-settings-set"); a change made
 * while the screen fills in its values sends nothing.
 */
public class MotionSensorCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MotionSensorRemoteFragment fragment;
    public final int kind;

    public MotionSensorCheckedListener(MotionSensorRemoteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (this.fragment.filling) {
            return;
        }
        String key;
        switch (this.kind) {
            case 0:
                key = "drawMotionState";
                break;
            case 1:
                key = "autostart";
                break;
            case 2:
                key = "pauseWhileNearby";
                break;
            default:
                key = "sirenState";
                break;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put(key, checked);
        } catch (JSONException e) {
            return;
        }
        send(this.fragment, payload);
    }

    /** Sends a partial settings update to the fragment's device, if it is connected. */
    static void send(MotionSensorRemoteFragment fragment, JSONObject payload) {
        RemoteSettingsClickListener.sendToDevice(fragment.viewModel.repository, fragment.systemId,
                "motionsensor-settings-set", payload);
    }
}
