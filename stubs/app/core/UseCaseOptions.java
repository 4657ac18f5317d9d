// Stand-in for a renamed holder of CameraX option keys of UseCaseConfig.
package app.core;

public final class UseCaseOptions {
    /** The surface occupancy priority of a use case (higher wins when surfaces are scarce). */
    public static final OptionKey PRIORITY = CameraKeys.SURFACE_OCCUPANCY_PRIORITY;

    private UseCaseOptions() {
    }
}
