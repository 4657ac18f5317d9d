// Stand-in for the WebRTC library class org.webrtc.CapturerObserver.
package org.webrtc;

/** The side of a video source that a capturer feeds. */
public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
