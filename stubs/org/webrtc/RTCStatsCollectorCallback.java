// Stand-in for the WebRTC library class org.webrtc.RTCStatsCollectorCallback.
package org.webrtc;

/** Receives the report of PeerConnection.getStats. */
public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
