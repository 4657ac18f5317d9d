// Stand-in for a renamed class of the bundled CameraX camera2 (Camera2CameraImpl's use case attach state).
package app.core;

import android.util.Log;

import java.util.LinkedHashMap;

/**
 * Tracks the use cases of a camera. primary is the current camera holder; registry keeps every use
 * case under its id with its attached/active flags.
 */
public class UseCaseTracker {
    public TaggedHolder2 primary;
    public final Registry registry = new Registry();
    public final String cameraId;

    /** Use cases by id. */
    public static final class Registry {
        public final LinkedHashMap entries = new LinkedHashMap();

        /** Whether a use case is registered under key. */
        public Boolean lookup(String key) {
            return entries.containsKey(key);
        }
    }

    public UseCaseTracker(String cameraId) {
        this.cameraId = cameraId;
    }

    /** The id a use case holder is registered under: its class name and identity hash. */
    public static String keyOf(Object holder) {
        return holder.getClass().getName() + holder.hashCode();
    }

    public void log(String message) {
        Log.d("Camera2CameraImpl", "{Camera@" + Integer.toHexString(hashCode()) + "[id=" + cameraId + "]} " + message);
    }

    /** Use cases that are both attached and active, as of the last refresh. */
    public final java.util.ArrayList<UseCaseEntry> activeUseCases = new java.util.ArrayList<>();

    /**
     * Recomputes the use cases the capture session serves (attached and active) after a use case
     * changed state.
     */
    public void refresh() {
        activeUseCases.clear();
        for (Object value : registry.entries.values()) {
            UseCaseEntry entry = (UseCaseEntry) value;
            if (entry.attached && entry.active) {
                activeUseCases.add(entry);
            }
        }
        log("Active use cases: " + activeUseCases.size());
    }
}
