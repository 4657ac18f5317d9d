// Stand-in for a renamed interface of the bundled Compose UI runtime: the frame callback a frame source is handed on each frame.
package app.core;

/**
 * Handed to the frame source on each frame ({@code onFrame(this)}); the source uses it through
 * {@link FrameControl} to ask for the next frame or to cancel it.
 */
public interface FrameListener extends FrameControl {
}
