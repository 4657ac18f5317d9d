// Stand-in for the WebRTC library class org.webrtc.RtpSender.
package org.webrtc;

import java.util.List;

/** Sends one local track under the given stream ids. */
public class RtpSender {
    private final String id;
    private final MediaStreamTrack track;
    final List<String> streamIds;

    RtpSender(String id, MediaStreamTrack track, List<String> streamIds) {
        this.id = id;
        this.track = track;
        this.streamIds = streamIds;
    }

    public String id() {
        return id;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
