package app.core;

import org.webrtc.EglBase;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Entry point of the frames of the local camera preview, made for an EGL context: each frame is
 * passed to the callback until the sink is stopped.
 */
public final class PreviewFrameSink implements VideoSink {
    public final EglBase.Context eglContext;
    private VideoSink callback;
    private boolean stopped;

    public PreviewFrameSink(EglBase.Context eglContext) {
        this.eglContext = eglContext;
    }

    public synchronized void setCallback(VideoSink callback) {
        this.callback = callback;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        VideoSink cb;
        synchronized (this) {
            cb = stopped ? null : callback;
        }
        if (cb != null) {
            cb.onFrame(frame);
        }
    }

    /** No frame is passed on after this. */
    public synchronized void stop() {
        stopped = true;
    }

    public synchronized void release() {
        stopped = true;
        callback = null;
    }
}
