// Stand-in for the WebRTC library class org.webrtc.RtpReceiver.
package org.webrtc;

/** Receives one remote track. */
public class RtpReceiver {
    private final String id;
    private final MediaStreamTrack track;

    RtpReceiver(String id, MediaStreamTrack track) {
        this.id = id;
        this.track = track;
    }

    public String id() {
        return id;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
