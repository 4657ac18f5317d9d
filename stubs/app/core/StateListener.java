// Stand-in for a renamed interface shared by the app's call session and the bundled libraries: a listener of
// state changes (connection state with video size, preview state, surface updates).
package app.core;

/** Told of state changes; each call defaults to doing nothing so listeners override what they need. */
public interface StateListener {
    /** The connection state changed; width and height are the video size when known. */
    default void onStateChanged(int state, Integer width, Integer height) {
    }

    default void onPreviewStateChanged(InputEvent event) {
    }

    default void onSurfaceUpdate(KeyParamPair screenState) {
    }

    /** Something else about the connection changed (for example a pending offer arrived). */
    default void onChanged() {
    }
}
