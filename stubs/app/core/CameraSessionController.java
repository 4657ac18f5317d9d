// Stand-in for a renamed class of CameraX (camera-camera2): Camera2CameraImpl (the parts its close path uses).
package app.core;

import android.hardware.camera2.CameraDevice;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The camera's close state: the pending close tasks, the internal state (an int code), how often
 * a reopen was tried, and the open camera device (null once closed).
 */
public class CameraSessionController {
    public final Set pendingCloses = new LinkedHashSet();
    public int state;
    public int reopenCount;
    public CameraDevice camera;
    public final String id;

    public CameraSessionController(String id) {
        this.id = id;
    }

    /** Debug log of the camera; kept quiet in the stand-in. */
    public void log(String message) {
    }
}
