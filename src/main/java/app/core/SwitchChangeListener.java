package app.core;

import android.os.Bundle;
import android.widget.CompoundButton;

/**
 * Switches of the camera's motion sensor settings screen: 0 the siren, 1 drawing the motions,
 * 2 starting with the phone, 3 pausing while the owner is nearby. A change made by the user goes
 * to the motion sensor service ("CAMG|CHANGE_SETTINGS|REQ"); changes made while the screen fills
 * in its values do not.
 */
public class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    /** Settings keys of kinds 0..3. */
    public static final String[] KEYS = {"sirenState", "drawMotions", "autostart", "pauseWhileNearby"};

    public final DeviceMotionSensorFragment fragment;
    public final int kind;

    public SwitchChangeListener(DeviceMotionSensorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (this.fragment.settingsChanging || this.fragment.deviceController == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", "CAMG|CHANGE_SETTINGS|REQ");
        bundle.putBoolean(KEYS[this.kind], checked);
        this.fragment.deviceController.sendBundle(bundle);
    }
}
