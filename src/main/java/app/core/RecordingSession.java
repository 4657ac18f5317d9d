/*
 * Owns a MediaRecorder together with the EGL renderer and output surface that feed it, and tears
 * all of them down in stopRecording. The renderer and holder are cleared under lock, while the
 * recorder and EglBase are released outside it. Each result is a PublisherSettings whose second
 * value is 3.
 */
package app.core;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;

import org.webrtc.EglBase;
import org.webrtc.SurfaceEglRenderer2;

/**
 * Holds a MediaRecorder together with its EGL rendering resources.
 *
 */
public final class RecordingSession {
    public final static int STATE_IDLE = 0;

    public final Context context;

    /**
     * Monitor taken by stopRecording while it clears renderer and rendererHolder.
     */
    public final Object lock;

    public final EglBase.Context eglContext;
    public EglBase eglBase;

    public MediaRecorder mediaRecorder;
    public SurfaceEglRenderer2 renderer;
    public OutputSurfaceHolder rendererHolder;

    public RecordingSession(Context context, EglBase.Context eglContext) {
        this.context = context;
        this.eglContext = eglContext;
        this.lock = new Object();
    }

    // Returns -1 when nothing is recording, -2 when stopping failed, 0 otherwise.
    public PublisherSettings stopRecording() {
        // A null recorder counts as not recording, and the early return leaves any renderer or
        // EglBase untouched.
        if (this.mediaRecorder == null) {
            return new PublisherSettings(-1, 3);
        }

        Throwable throwable = null;
        SystemClock.elapsedRealtime();
        // MediaRecorder.stop throws a RuntimeException when no valid data was recorded. The
        // exception is kept so that cleanup still runs and the recorder is always released.
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.toString();
            throwable = e;
        }

        synchronized (this.lock) {
            if (this.renderer != null) {
                // The renderer is told its surface is gone before it is released, and the holder's
                // surface is released after that. This stops drawing before its target goes away.
                this.renderer.surfaceDestroyed(this.rendererHolder);
                this.renderer.release();
                this.renderer = null;
                this.rendererHolder.surface.release();
                this.rendererHolder.surface = null;
                this.rendererHolder = null;
            }
        }

        if (this.eglBase != null) {
            this.eglBase.release();
            this.eglBase = null;
        }

        // reset runs before release, and nulling the field sends a second stopRecording down the
        // -1 path.
        this.mediaRecorder.reset();
        this.mediaRecorder.release();
        this.mediaRecorder = null;

        SystemClock.elapsedRealtime();

        if (throwable != null) {
            return new PublisherSettings(-2, 3);
        }

        return new PublisherSettings(0, 3);
    }
}
