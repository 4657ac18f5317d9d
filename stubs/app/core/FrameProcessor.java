// Stand-in for a renamed class of CameraX (camera-core): DefaultSurfaceProcessor (processes frames with an OpenGL renderer).
package app.core;

/**
 * Processes camera frames; state is its renderer.
 */
public class FrameProcessor {
    public final FrameState state;

    public FrameProcessor(FrameState state) {
        this.state = state;
    }
}
