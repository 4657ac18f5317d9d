// Stand-in for the WebRTC library class org.webrtc.RtpTransceiver.
package org.webrtc;

/** A sender and receiver pair for one media section. */
public class RtpTransceiver {
    private final RtpSender sender;
    private final RtpReceiver receiver;

    RtpTransceiver(RtpSender sender, RtpReceiver receiver) {
        this.sender = sender;
        this.receiver = receiver;
    }

    public RtpSender getSender() {
        return sender;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }
}
