// Stand-in for a renamed class of CameraX (camera-camera2): DeviceQuirks as read through its quirks list.
package app.core;

/** The device quirks in effect (see QuirkRegistry: this copy loads none). */
public final class CameraQuirks {

    public static final CameraQuirks quirks = new CameraQuirks();

    private CameraQuirks() {
    }

    /** The loaded quirk of the given class, or null. */
    public <T> T getQuirk(Class<T> quirkClass) {
        return QuirkRegistry.instance.find(quirkClass);
    }
}
