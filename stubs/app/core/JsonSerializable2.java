// Stand-in for a renamed interface of the bundled CameraX: the source of camera info a session is built from.
package app.core;

import android.hardware.camera2.params.StreamConfigurationMap;

/** Gives the camera's stream configurations (the sizes it can output per format). */
public interface JsonSerializable2 {
    StreamConfigurationMap getCameraInfo();
}
