// Stand-in for a renamed holder of CameraX (camera-camera2): DynamicRangesCompat of a camera that reports no
// dynamic range profiles, which supports standard dynamic range only.
package app.core;

public final class DynamicRangeDefaults {
    /** The dynamic ranges of a camera without profiles (null profiles: SDR only). */
    public static final TypedHolder DEFAULT = new TypedHolder(7, new DynamicRangeProfilesHolder(null));

    private DynamicRangeDefaults() {
    }
}
