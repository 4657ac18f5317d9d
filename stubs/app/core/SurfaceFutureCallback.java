// Stand-in for a renamed callback interface of the bundled CameraX (failure of a surface output future).
package app.core;

public interface SurfaceFutureCallback {

    void onSurfaceError(Throwable th);
}
