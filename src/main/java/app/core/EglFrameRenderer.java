package app.core;

import org.webrtc.EglBase;

/** Holds the shared EGL context that the motion detector's frames are rendered with. */
public final class EglFrameRenderer {
    public final EglBase.Context eglContext;

    public EglFrameRenderer(EglBase.Context eglContext) {
        this.eglContext = eglContext;
    }
}
