// Stand-in for R8-merged runnables of the bundled CameraX (run once a pipeline surface has terminated).
package app.core;

/** Kind 0: the primary surface terminated, so the capture processor is released. Kind 1 does nothing. */
public final class SurfaceCloseTask implements Runnable {
    public final CaptureProcessor processor;
    public final int kind;

    public SurfaceCloseTask(CaptureProcessor processor, int kind) {
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && processor != null) {
            processor.release();
        }
    }
}
