/*
 * Receives WebRTC PeerConnection observer callbacks and reposts them to the session's handler, so
 * the work happens on that handler's thread rather than on the thread that called the observer.
 * Most callbacks post an ObserverEvent carrying a numeric code, while ICE candidates, ICE
 * connection states and added-track streams go out as a ReportTask that carries the callback's
 * data. Four callbacks are passed straight to static ObserverCallbacks helpers. The observer keeps
 * no state of its own beyond the session reference.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.IceCandidateErrorEvent;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;

public final class PeerObserver
implements PeerConnection.Observer {
    /**
     * Supplies the handler that every posted event goes through and the peer connection read on
     * candidate-pair changes.
     */
    public final PeerSession2 manager;

    public PeerObserver(PeerSession2 peerSession) {
        this.manager = peerSession;
    }

    @Override
    public final void onAddStream(MediaStream mediaStream) {
        AtomicInteger instances = PeerSession.instanceCount;
        // The stream itself is not forwarded; the handler receives only code 4.
        this.manager.handler.post(new ObserverEvent(this, 4));
    }

    @Override
    public final void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreamArray) {
        AtomicInteger instances = PeerSession.instanceCount;
        // ReportTask codes are a separate set from ObserverEvent codes, so this code 4 carries the
        // stream array, not the added-stream event.
        this.manager.handler.post(new ReportTask(this, 4, mediaStreamArray));
    }

    @Override
    public final void onConnectionChange(PeerConnection.PeerConnectionState peerConnectionState) {
        ObserverCallbacks.onConnectionChange(this, peerConnectionState);
    }

    @Override
    public final void onDataChannel(DataChannel dataChannel) {
        AtomicInteger instances = PeerSession.instanceCount;
        this.manager.handler.post(new ObserverEvent(this, 5));
    }

    @Override
    public final void onIceCandidate(IceCandidate iceCandidate) {
        // The candidate travels with the task so the handler can use it.
        this.manager.handler.post(new ReportTask(this, 2, iceCandidate));
    }

    @Override
    public final void onIceCandidateError(IceCandidateErrorEvent iceCandidateErrorEvent) {
        ObserverCallbacks.onIceCandidateError(this, iceCandidateErrorEvent);
    }

    @Override
    public final void onIceCandidatesRemoved(IceCandidate[] candidates) {
        AtomicInteger instances = PeerSession.instanceCount;
        // Only code 1 is posted; the removed candidates are not passed on.
        this.manager.handler.post(new ObserverEvent(this, 1));
    }

    @Override
    public final void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        AtomicInteger instances = PeerSession.instanceCount;
        iceConnectionState.toString();
        // The new state travels with the task under ReportTask code 3.
        this.manager.handler.post(new ReportTask(this, 3, iceConnectionState));
    }

    @Override
    public final void onIceConnectionReceivingChange(boolean bl) {
        AtomicInteger instances = PeerSession.instanceCount;
        // The receiving flag is dropped; the handler sees only code 2.
        this.manager.handler.post(new ObserverEvent(this, 2));
    }

    @Override
    public final void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        AtomicInteger instances = PeerSession.instanceCount;
        iceGatheringState.toString();
        // The gathering state is not forwarded; the handler sees only code 0.
        this.manager.handler.post(new ObserverEvent(this, 0));
    }

    @Override
    public final void onRemoveStream(MediaStream stream) {
        AtomicInteger instances = PeerSession.instanceCount;
        this.manager.handler.post(new ObserverEvent(this, 6));
    }

    @Override
    public final void onRemoveTrack(RtpReceiver rtpReceiver) {
        ObserverCallbacks.onRemoveTrack(this, rtpReceiver);
    }

    @Override
    public final void onRenegotiationNeeded() {
        AtomicInteger instances = PeerSession.instanceCount;
        this.manager.handler.post(new ObserverEvent(this, 3));
    }

    @Override
    public final void onSelectedCandidatePairChanged(CandidatePairChangeEvent candidatePairChangeEvent) {
        AtomicInteger instances = PeerSession.instanceCount;
        PeerSession2 peerSession = this.manager;
        peerSession.peerConnection.toString();
        String reason = candidatePairChangeEvent.reason;
        String localServerUrl = candidatePairChangeEvent.local.serverUrl;
        String remoteServerUrl = candidatePairChangeEvent.remote.serverUrl;
        // Only code 8 reaches the handler; none of the event's fields are passed on.
        peerSession.handler.post(new ObserverEvent(this, 8));
    }

    @Override
    public final void onSignalingChange(PeerConnection.SignalingState signalingState) {
        AtomicInteger instances = PeerSession.instanceCount;
        signalingState.toString();
        // The new signaling state is not forwarded, only code 7.
        this.manager.handler.post(new ObserverEvent(this, 7));
    }

    @Override
    public final void onStandardizedIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        // Handled directly by the helper rather than posted to the session's handler.
        ObserverCallbacks.onStandardizedIceConnectionChange(this, iceConnectionState);
    }

    @Override
    public final void onTrack(RtpTransceiver rtpTransceiver) {
        AtomicInteger instances = PeerSession.instanceCount;
    }
}
