// Stand-in for a renamed class of the bundled CameraX (capture pipeline surfaces): the primary and optional secondary surface.
package app.core;

public final class SurfaceSet {
    public final ManagedSurface primary;
    public final ManagedSurface secondary;

    public SurfaceSet(ManagedSurface primary, ManagedSurface secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
