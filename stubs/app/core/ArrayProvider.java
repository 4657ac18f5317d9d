// Stand-in for a renamed interface of the bundled CameraX camera2 (sensor active array lookup).
package app.core;

import android.graphics.Rect;

public interface ArrayProvider {

    /** The sensor's active pixel array. */
    Rect getActiveArray();
}
