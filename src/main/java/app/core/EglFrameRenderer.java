package app.core;

import org.webrtc.EglBase;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * The motion detector's frame source, made for the shared EGL context: the camera frames handed
 * to it go to the sink given to {@link #start} until {@link #stop} or {@link #release}. Started,
 * it receives the frames of the phone's camera ({@link CameraStandIn}).
 */
public final class EglFrameRenderer implements VideoSink {
    public final EglBase.Context eglContext;
    private VideoSink sink;
    private boolean released;

    public EglFrameRenderer(EglBase.Context eglContext) {
        this.eglContext = eglContext;
    }

    /** Passes the frames to {@code sink} from now on. */
    public synchronized void start(VideoSink sink) {
        if (!this.released) {
            this.sink = sink;
            CameraStandIn.addReceiver(this);
        }
    }

    /** No frame is passed on after this. */
    public synchronized void stop() {
        this.sink = null;
        CameraStandIn.removeReceiver(this);
    }

    /** Stops for good. */
    public synchronized void release() {
        this.sink = null;
        this.released = true;
        CameraStandIn.removeReceiver(this);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        VideoSink sink;
        synchronized (this) {
            sink = this.sink;
        }
        if (sink != null) {
            sink.onFrame(frame);
        }
    }
}
