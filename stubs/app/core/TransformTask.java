// Stand-in for a renamed class of CameraX (camera-core): the step that turns a node's input surface into an
// output for one consumer (SurfaceProcessorNode). The output is not rebuilt: the input passes through.
package app.core;

public final class TransformTask implements AsyncTransform {
    public final Object consumer;
    public final Object source;
    public final int format;
    public final OutputTransform transform;
    public final Object extra;

    public TransformTask(Object consumer, Object source, int format, OutputTransform transform, Object extra) {
        this.consumer = consumer;
        this.source = source;
        this.format = format;
        this.transform = transform;
        this.extra = extra;
    }

    @Override
    public SyncResult apply(Object input) {
        return FutureUtils.immediateFuture(input);
    }
}
