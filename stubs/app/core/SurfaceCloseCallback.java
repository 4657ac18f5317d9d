// Stand-in for a renamed lambda of CameraX (camera-core effects): stops drawing to an output surface when it is closed.
package app.core;

/**
 * Kind 2: told that an output surface request was closed; the processor stops drawing to it.
 */
public final class SurfaceCloseCallback implements SurfaceConsumer {
    public final TextureFrameProcessor processor;
    public final int kind;
    public final Object request;

    public SurfaceCloseCallback(TextureFrameProcessor processor, int kind, Object request) {
        this.processor = processor;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void accept(Object event) {
        this.processor.onOutputSurfaceClosed(this.request);
    }
}
