package app.core;

import android.os.Handler;
import android.os.Looper;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Receives the decoded frames of the video player and hands each one to the main thread, where
 * DispatchRunnable2 tag 19 scales it to the fragment's view and draws it. A frame is retained
 * here, before it changes thread; the runnable releases it.
 */
public final class VideoSinkAdapter implements VideoSink {
    public final VideoPlayerFragment2 fragment;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoSinkAdapter(VideoPlayerFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        frame.retain();
        this.mainHandler.post(new DispatchRunnable2(this, 19, frame));
    }
}
