package app.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import org.webrtc.EglBase;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * A frame source made for the shared EGL context (the motion detector's, the permanent
 * recorder's): the camera service draws into its {@link #surface} (on a texture), which its camera
 * client hands to the service; the frames go to the sink given to {@link #start} until
 * {@link #stop} or {@link #release}.
 */
public final class EglFrameRenderer implements VideoSink {
    public final EglBase.Context eglContext;
    /** The texture the camera draws into, and its surface. */
    public final SurfaceTexture texture;
    public final Surface surface;
    private VideoSink sink;
    private boolean released;

    public EglFrameRenderer(EglBase.Context eglContext) {
        this.eglContext = eglContext;
        this.texture = new SurfaceTexture(0);
        this.surface = new Surface(this.texture);
        CameraSensor.attach(this.surface, this);
    }

    /** Passes the frames to {@code sink} from now on. */
    public synchronized void start(VideoSink sink) {
        if (!this.released) {
            this.sink = sink;
        }
    }

    /** No frame is passed on after this. */
    public synchronized void stop() {
        this.sink = null;
    }

    /** Stops for good and frees the surface. */
    public synchronized void release() {
        this.sink = null;
        if (!this.released) {
            this.released = true;
            CameraSensor.detach(this.surface);
            this.surface.release();
            this.texture.release();
        }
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
