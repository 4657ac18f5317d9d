package app.core;

/**
 * Work a video sink hands to its call's executor when the size of its frames changes. Kind 1:
 * the viewer session of the sink takes the new size, unless the session is closed.
 */
public final class FrameSizeTask implements Runnable {
    public final VideoFrameSink sink;
    public final int width;
    public final int height;
    public final int kind;

    public FrameSizeTask(VideoFrameSink sink, int width, int height, int kind) {
        this.sink = sink;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind != 1) {
            return;
        }
        CameraSession2 session = this.sink.renderer;
        if (session.closed) {
            return;
        }
        session.frameWidth = this.width;
        session.frameHeight = this.height;
    }
}
