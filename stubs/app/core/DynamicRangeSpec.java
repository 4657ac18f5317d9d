// Stand-in for a renamed class of CameraX (camera-core): the default dynamic range of a session surface.
package app.core;

/** The dynamic range surfaces get when none is asked for. */
public final class DynamicRangeSpec {

    /** Standard dynamic range. */
    public static final SdrRange DEFAULT = SdrRange.SDR;

    private DynamicRangeSpec() {
    }
}
