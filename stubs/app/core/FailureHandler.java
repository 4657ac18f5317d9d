// Stand-in for a renamed callback interface of the bundled CameraX (failure side of a surface future callback).
package app.core;

public interface FailureHandler {

    void onSurfaceFailure(Throwable error);
}
