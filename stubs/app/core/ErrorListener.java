// Stand-in for a renamed interface of AndroidX CameraX (camera-core): SessionConfig.ErrorListener (told when a session configuration fails).
package app.core;

public interface ErrorListener {
    /** The session built from sessionConfig failed with the given error; the default ignores it. */
    default void onSessionError(Object sessionConfig, Object error) {
    }
}
