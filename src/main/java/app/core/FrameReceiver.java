package app.core;

import org.webrtc.VideoFrame;

/**
 * Gets the video frames of a connection; it takes over each frame and must release it.
 */
public interface FrameReceiver {

    void onFrame(VideoFrame frame);
}
