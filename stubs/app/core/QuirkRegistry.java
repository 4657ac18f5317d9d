// Stand-in for a renamed class of CameraX (camera-camera2): DeviceQuirks, the quirks that apply to this device.
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The device quirks in effect. The per-device quirk table of CameraX is not part of this copy,
 * so no quirk is loaded and lookups find none.
 */
public final class QuirkRegistry {

    public static final QuirkRegistry instance = new QuirkRegistry();

    private final List<Object> quirks = new ArrayList<>();

    private QuirkRegistry() {
    }

    /** The loaded quirk of the given class, or null. */
    public <T> T find(Class<T> quirkClass) {
        synchronized (quirks) {
            for (Object quirk : quirks) {
                if (quirkClass.isInstance(quirk)) {
                    return quirkClass.cast(quirk);
                }
            }
        }
        return null;
    }
}
