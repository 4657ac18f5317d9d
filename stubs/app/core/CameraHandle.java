// Stand-in for a renamed class of AndroidX CameraX camera2: Camera2CameraImpl (a camera with the attach state of its use cases).
package app.core;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * A camera: it logs under its id and keeps which use cases are attached and active.
 */
public abstract class CameraHandle {
    /** The use cases of the camera by id. */
    public static final class AttachState {
        public final LinkedHashMap<String, UseCaseEntry> useCases = new LinkedHashMap<>();

        /** Replaces the configs of a known use case; unknown ids are ignored. */
        public void update(String id, UseCaseSettings config, CameraKeys sessionConfig, ExtraSettings extras, List surfaces) {
            UseCaseEntry entry = useCases.get(id);
            if (entry == null) {
                return;
            }
            UseCaseEntry updated = new UseCaseEntry(config, sessionConfig, extras, surfaces);
            updated.attached = entry.attached;
            updated.active = entry.active;
            useCases.put(id, updated);
        }
    }

    public final String cameraId;
    public final AttachState attachState = new AttachState();

    public CameraHandle(String cameraId) {
        this.cameraId = cameraId;
    }

    public void log(String message) {
        Log.d("Camera2CameraImpl", "{" + cameraId + "} " + message);
    }

    /** Rebuilds the capture session from the active use cases. */
    public abstract void updateCaptureSession();
}
