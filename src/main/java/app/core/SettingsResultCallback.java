package app.core;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of a permission request or a system settings page opened from the device settings
 * screen. Nothing is done with it here: the status icons of the screen check the permissions
 * again every second and so show the new state by themselves.
 */
public final class SettingsResultCallback implements ActivityResultCallback<Object> {
    public final int kind;

    public SettingsResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
