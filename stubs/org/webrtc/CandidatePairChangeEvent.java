// Stand-in for the WebRTC library class org.webrtc.CandidatePairChangeEvent.
package org.webrtc;

/** Tells which local/remote candidate pair the transport now uses, and why. */
public final class CandidatePairChangeEvent {
    public final IceCandidate local;
    public final IceCandidate remote;
    public final int lastDataReceivedMs;
    public final String reason;

    public CandidatePairChangeEvent(IceCandidate local, IceCandidate remote, int lastDataReceivedMs, String reason) {
        this.local = local;
        this.remote = remote;
        this.lastDataReceivedMs = lastDataReceivedMs;
        this.reason = reason;
    }
}
