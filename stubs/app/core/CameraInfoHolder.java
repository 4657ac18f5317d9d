// Stand-in for a renamed class of AndroidX CameraX (camera-core/camera2): CameraFactory (the available camera ids and each camera's info).
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cameras CameraX may use: their ids (in order) and the info registered for each.
 */
public class CameraInfoHolder {
    /** Concurrent-camera coordination state; operatingMode 2 means concurrent mode. */
    public static final class Coordinator {
        public int operatingMode;
    }

    public final List<String> cameraIds = new ArrayList<>();
    /** The same list as cameraIds. */
    public final List<String> entries = cameraIds;
    public final Map<String, Object> cameraInfos = new LinkedHashMap<>();
    public final Coordinator coordinator = new Coordinator();

    /** Adds a camera with its info. */
    public void addCamera(String cameraId, Object info) {
        if (!cameraIds.contains(cameraId)) {
            cameraIds.add(cameraId);
        }
        cameraInfos.put(cameraId, info);
    }

    /** The info of the camera; BuildException when the id is unknown. */
    public Object getCameraInfo(String cameraId) throws BuildException {
        if (!cameraIds.contains(cameraId)) {
            throw new BuildException("The given camera id is not on the available camera id list.");
        }
        return cameraInfos.get(cameraId);
    }
}
