// Stand-in for a renamed class of CameraX (camera-camera2): DynamicRangesCompat's API 33 implementation.
package app.core;

/**
 * Wraps the camera's DynamicRangeProfiles (API 33 and later).
 */
public final class DynamicRangeProfilesHolder {
    public final Object profiles;

    public DynamicRangeProfilesHolder(Object profiles) {
        this.profiles = profiles;
    }
}
