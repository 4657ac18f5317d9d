// Stand-in for a renamed class of the bundled CameraX view (the texture view implementation's owner).
package app.core;

/** Holds the surface state of the texture-view preview. */
public final class SurfaceOwner {
    public final SurfaceHolderImpl holder;

    public SurfaceOwner(SurfaceHolderImpl holder) {
        this.holder = holder;
    }
}
