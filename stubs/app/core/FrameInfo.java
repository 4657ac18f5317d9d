// Stand-in for a renamed class of the bundled CameraX effects: what the next frames need from the processor.
package app.core;

/** prefersYuv asks for YUV input when the surface supports it. */
public final class FrameInfo {
    public final boolean prefersYuv;

    public FrameInfo(boolean prefersYuv) {
        this.prefersYuv = prefersYuv;
    }
}
