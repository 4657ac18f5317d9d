// Stand-in for the WebRTC library class org.webrtc.SdpObserver.
package org.webrtc;

/** Receives the results of creating or applying a session description. */
public interface SdpObserver {
    void onCreateSuccess(SessionDescription sessionDescription);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
