// Stand-in for the WebRTC library class org.webrtc.VideoSink.
package org.webrtc;

/** Receives video frames; a sink must retain a frame it keeps beyond the call. */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
