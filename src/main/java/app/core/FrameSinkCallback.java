package app.core;

import android.os.SystemClock;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Takes the frames of the device preview's frame sink (kind 9): shows them on the preview
 * surface, hands them to a running recording and to the stream sink, and counts them for the fps
 * label.
 */
public final class FrameSinkCallback implements VideoSink {
    public final int kind;
    public final DevicePreviewFragment fragment;

    public FrameSinkCallback(int kind, DevicePreviewFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        DevicePreviewFragment f = this.fragment;
        long now = SystemClock.elapsedRealtime();
        if (f.fpsStartMs == 0 || now - f.fpsStartMs >= 1000) {
            f.fpsStartMs = now;
            f.frameCounter = 0;
        }
        f.frameCounter++;
        if (f.surfaceRenderer != null) {
            f.surfaceRenderer.onFrame(frame);
        }
        if (f.recorder != null) {
            f.recorder.deliver(frame);
        }
        if (f.connectionManager != null && f.recording) {
            f.connectionManager.onFrame(frame);
        }
    }
}
