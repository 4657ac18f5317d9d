/*
 * Moves incoming video frames and size changes onto the renderer core's executor instead of
 * handling them on the calling thread. Frames go in a DispatchTask2 and size changes in a
 * FrameSizeTask.
 */
package app.core;

import java.util.concurrent.RejectedExecutionException;

import org.webrtc.EglBase;
import org.webrtc.VideoFrame;

public final class VideoFrameSink extends ListenerRegistry2 {

    public final CallSession frameBuffer;
    public final CameraSession2 renderer;

    public VideoFrameSink(CameraSession2 renderer, WifiDirectService loader, EglBase.Context eglContext, CallSession buffer) {
        super(loader, eglContext);
        this.renderer = renderer;
        this.frameBuffer = buffer;
    }

    @Override
    public final void onFrame(VideoFrame frame) {
        // Retained before the hand-off so the frame stays valid until the queued task runs after
        // this method returns.
        frame.retain();
        try {
            CameraSession2 renderer = this.renderer;
            renderer.core.executor.execute(new DispatchTask2(this, 13, frame));
        } catch (RejectedExecutionException e) {
            // A rejected task never runs, so the retain taken above is undone here.
            frame.release();
        }
    }

    @Override
    public final void onFrameSizeChanged(int width, int height) {
        try {
            CameraSession2 renderer = this.renderer;
            FrameSizeTask task = new FrameSizeTask(this, width, height, 1);
            renderer.core.executor.execute(task);
        } catch (RejectedExecutionException e) {
            // The executor no longer accepts work; the size change is dropped.
        }
    }
}
