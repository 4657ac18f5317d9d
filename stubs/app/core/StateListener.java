// Stand-in for a renamed interface shared by the app's call session and the bundled libraries: a listener of
// state changes (connection state with video size, preview state, surface updates).
package app.core;

import org.webrtc.VideoFrame;

/**
 * Told of state changes; each call defaults to doing nothing so listeners override what they need.
 * As the listener of a WebRTC connection it also gets the connection's video frames
 * ({@link #onFrame}, under the name {@link #onVideoFrame}) and is told when the connection's
 * statistics changed ({@link #onChanged}, under the name {@link #onResume}).
 */
public interface StateListener extends FrameReceiver {
    /** The connection state changed; width and height are the video size when known. */
    default void onStateChanged(int state, Integer width, Integer height) {
    }

    default void onPreviewStateChanged(InputEvent event) {
    }

    default void onSurfaceUpdate(KeyParamPair screenState) {
    }

    /** Something else about the connection changed (for example a pending offer arrived). */
    default void onChanged() {
        onResume();
    }

    /** Next name of {@link #onChanged}. */
    default void onResume() {
    }

    /** A video frame of the connection; the listener takes it over and must release it. */
    @Override
    default void onFrame(VideoFrame frame) {
        onVideoFrame(frame);
    }

    /** Next name of {@link #onFrame}. */
    default void onVideoFrame(VideoFrame frame) {
        frame.release();
    }
}
