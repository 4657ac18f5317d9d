// Stand-in for a renamed interface of the bundled CameraX core (SessionConfig.ErrorListener).
package app.core;

public interface SurfaceErrorListener {

    /** A surface of the use case in record is no longer usable. */
    default void onSurfaceError(UseCaseRecord record) {
    }
}
