// Stand-in for the WebRTC library class org.webrtc.VideoSource.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A source of video frames. A capturer feeds it through {@link #getCapturerObserver()}; every
 * frame captured while the capturer runs goes to the video tracks made from this source.
 */
public class VideoSource {
    private final boolean isScreencast;
    private final CopyOnWriteArrayList<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    private volatile boolean running;
    private volatile boolean disposed;

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            running = success;
        }

        @Override
        public void onCapturerStopped() {
            running = false;
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            if (!running || disposed) {
                return;
            }
            for (VideoTrack track : tracks) {
                track.deliver(frame);
            }
        }
    };

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    void addTrack(VideoTrack track) {
        tracks.add(track);
    }

    public void dispose() {
        if (disposed) {
            throw new IllegalStateException("VideoSource has been disposed.");
        }
        disposed = true;
        running = false;
        tracks.clear();
    }
}
