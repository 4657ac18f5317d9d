package app.core;

import android.view.Surface;

import java.util.HashMap;

import org.webrtc.EglBase;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Base of the video sinks of a call: keeps the service and EGL context they were made for, the
 * output surface set by the camera commands, and the handlers waiting for a reply by task id
 * (each handler is removed and run at most once).
 */
public abstract class ListenerRegistry2 implements VideoSink {
    public final WifiDirectService loader;
    public final EglBase.Context eglContext;
    public final HashMap listeners = new HashMap();
    /** The surface frames are shown on, and its rotation; null when none is set. */
    public Surface surface;
    public int surfaceRotation;
    /** Player of the recording played through this sink (CallbackRunnable2 kind 8 seeks it); null when none. */
    public PlayerHolder playerHolder;

    public ListenerRegistry2(WifiDirectService loader, EglBase.Context eglContext) {
        this.loader = loader;
        this.eglContext = eglContext;
    }

    @Override
    public abstract void onFrame(VideoFrame frame);

    /** Called when the size of the incoming frames changes. */
    public void onFrameSizeChanged(int width, int height) {
    }

    public synchronized void setSurface(Surface surface, int rotation) {
        this.surface = surface;
        this.surfaceRotation = rotation;
    }
}
