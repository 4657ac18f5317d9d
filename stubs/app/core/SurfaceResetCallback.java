// Stand-in for a renamed callback of the bundled CameraX: told when a session's surfaces must be recreated.
package app.core;

public interface SurfaceResetCallback {

    void onSurfaceReset();
}
