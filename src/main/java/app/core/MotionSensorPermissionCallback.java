package app.core;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Result of the permission request that the camera's motion sensor screen makes before switching
 * the motion sensor on: when every requested permission was granted, the motion sensor is switched
 * on as the user asked; otherwise it stays off.
 */
public final class MotionSensorPermissionCallback implements ActivityResultCallback<Object> {
    public final DeviceMotionSensorFragment fragment;

    public MotionSensorPermissionCallback(DeviceMotionSensorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        if (!(result instanceof Map) || ((Map) result).isEmpty()) {
            return;
        }
        for (Object granted : ((Map) result).values()) {
            if (!Boolean.TRUE.equals(granted)) {
                return;
            }
        }
        Context context = this.fragment.getContext();
        if (context != null) {
            smsf.setEnabled(context, true, true);
        }
    }
}
