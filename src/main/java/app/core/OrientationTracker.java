package app.core;

import android.content.Context;
import android.view.Display;
import android.view.Surface;
import android.hardware.display.DisplayManager;

/**
 * Rotation of the device's display in degrees (0, 90, 180, 270), read when asked. The camera
 * frames are turned by it so the viewers see them upright.
 */
public class OrientationTracker {
    public final Context context;

    public OrientationTracker(Context context) {
        this.context = context;
    }

    public int getDeviceRotation() {
        DisplayManager dm = (DisplayManager) this.context.getSystemService(Context.DISPLAY_SERVICE);
        Display display = dm == null ? null : dm.getDisplay(Display.DEFAULT_DISPLAY);
        int rotation = display == null ? Surface.ROTATION_0 : display.getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /** Same as {@link #getDeviceRotation()}. */
    public int getOrientation() {
        return getDeviceRotation();
    }
}
