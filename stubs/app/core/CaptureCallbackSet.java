// Stand-in for a renamed class of AndroidX camera-camera2: Camera2CameraControlImpl.CameraCaptureCallbackSet.
package app.core;

import android.util.ArrayMap;

import java.util.HashSet;

/** The capture callbacks added to a camera's control, each with the executor it is called on. */
public final class CaptureCallbackSet {
    public final HashSet listeners = new HashSet();
    public final ArrayMap executors = new ArrayMap();
}
