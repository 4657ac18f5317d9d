// Stand-in for a renamed class of the bundled CameraX core (CameraStateRegistry): the state of every camera.
package app.core;

import java.util.HashMap;
import java.util.Map;

/** Registration of each camera, by camera; read and written under lock. */
public final class CameraRegistry {
    public final Object lock = new Object();
    public final Map cameraStates = new HashMap();
    public final int maxAllowedOpenedCameras;

    public CameraRegistry(int maxAllowedOpenedCameras) {
        this.maxAllowedOpenedCameras = maxAllowedOpenedCameras;
    }
}
