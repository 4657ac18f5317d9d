/*
 * Handles one kind of signalling message for a PeerSession and drives the session's RtcConnection
 * and its CameraSession; the kind is fixed by the type given at construction. Type 0 handles the
 * reply that opens a session: on success it stores the session id and sends a connect request
 * carrying the local id. Type 1 fails the session unless the peer's channel is open, and type 2
 * always fails it. Type 3 picks ICE server lists and connects the peer. Types 4 and 5 apply a
 * remote offer or answer, and any other type adds a remote ICE candidate.
 */
package app.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public final class WebRtcSignalHandler implements SignalListener {
    public final int type;
    public final PeerSession session;

    public WebRtcSignalHandler(PeerSession peerSession, int i) {
        this.type = i;
        this.session = peerSession;
    }

    @Override
    public final void onMessage(MotionSensorStatus motionSensorStatus) {
        PeerSession peerSession = this.session;
        switch (this.type) {
            case 0: {
                RtcConnection connection = peerSession.connection;
                // Without a peer wrapper there is nothing to connect, so the session fails with
                // its own code before the payload is read.
                if (connection.peerWrapper == null) {
                    peerSession.fail(536879108);
                    return;
                }
                JSONObject jSONObject = (JSONObject) motionSensorStatus.payload;
                // A missing payload fails with a separate code.
                if (jSONObject == null) {
                    AtomicInteger counter = RtcConnection.INSTANCE_COUNT;
                    peerSession.fail(536875009);
                    return;
                }
                // optBoolean defaults to true here, so a payload with no error field counts as an
                // error; errorCode defaults to -1.
                if (jSONObject.optBoolean("error", true)) {
                    int n = jSONObject.optInt("errorCode", -1);
                    AtomicInteger counter = RtcConnection.INSTANCE_COUNT;
                    // The code is stored and fail called only when the session has no failure yet,
                    // so an earlier failure is kept.
                    if (peerSession.failure == null) {
                        peerSession.errorCode = n;
                        peerSession.fail(536875013);
                        return;
                    }
                    return;
                }
                // The session id defaults to 0 when the payload lacks it.
                peerSession.sessionId = jSONObject.optLong("", 0L);
                long l = connection.peerWrapper.localId;
                long id = peerSession.sessionId;
                // The connect reply goes to an IceConfigHandler bound to this session id; a
                // FlagApplier of type 1 is the second callback.
                IceConfigHandler connectCallback = new IceConfigHandler(peerSession, id);
                FlagApplier flagApplier = new FlagApplier(peerSession, 1);
                JSONObject jSONObject2 = new JSONObject();
                // Any exception from put is swallowed and the connect request is still sent.
                try {
                    jSONObject2.put("", l);
                }
                catch (Exception exception) {
                }
                peerSession.request("connect", jSONObject2, connectCallback, flagApplier);
                return;
            }
            case 1: {
                AtomicInteger counter = RtcConnection.INSTANCE_COUNT;
                CameraSession client = peerSession.connection.peerWrapper;
                // The session fails when there is no peer or when its channel is not open.
                if (client != null) {
                    if (client.isChannelOpen()) return;
                }
                peerSession.fail(536875010);
                return;
            }
            case 2: {
                peerSession.fail(536875012);
                return;
            }
            case 3: {
                JSONObject jSONObject = (JSONObject) motionSensorStatus.payload;
                if (jSONObject == null) break;
                // Each ICE option defaults to false when absent.
                boolean bl2 = jSONObject.optBoolean("useStun", false);
                boolean bl3 = jSONObject.optBoolean("useTurnUdp", false);
                boolean bl4 = jSONObject.optBoolean("useTurnTcp", false);
                boolean bl5 = jSONObject.optBoolean("useRelayOnly", false);
                RtcConnection connection = peerSession.connection;
                if (connection.peerWrapper == null) break;
                // Lists are appended in order: useStun adds receivers, useTurnUdp adds
                // pendingCandidates, useTurnTcp adds remoteTracks. For example, useStun with
                // useTurnTcp gives receivers followed by remoteTracks.
                ArrayList list = new ArrayList<>();
                if (bl2) {
                    AtomicInteger counter = RtcConnection.INSTANCE_COUNT;
                    list.addAll(connection.receivers);
                }
                if (bl3) {
                    AtomicInteger counter = RtcConnection.INSTANCE_COUNT;
                    list.addAll(connection.pendingCandidates);
                }
                if (bl4) {
                    AtomicInteger counter = RtcConnection.INSTANCE_COUNT;
                    list.addAll(connection.remoteTracks);
                }
                // useRelayOnly adds no servers; it only reaches connect as its last argument.
                if (bl5) {
                    AtomicInteger counter = RtcConnection.INSTANCE_COUNT;
                }
                // onPeerReady runs after connect, with the same peer wrapper.
                connection.peerWrapper.connect(list, connection.context.secure, bl5);
                connection.onPeerReady(connection.peerWrapper);
                return;
            }
            case 4: {
                JSONObject jSONObject = (JSONObject) motionSensorStatus.payload;
                if (jSONObject == null) break;
                String string2 = jSONObject.optString("description");
                CameraSession client = peerSession.connection.peerWrapper;
                if (client == null) break;
                SessionDescription description = new SessionDescription(SessionDescription.Type.OFFER, string2);
                PeerConnection peerConnection = client.peerConnection;
                // The offer is applied only when both the peer wrapper and its PeerConnection
                // exist; otherwise the message is dropped.
                if (peerConnection == null) break;
                peerConnection.setRemoteDescription(new TaggedWrapper(23, client), description);
                return;
            }
            case 5: {
                JSONObject jSONObject = (JSONObject) motionSensorStatus.payload;
                if (jSONObject == null) break;
                String string3 = jSONObject.optString("description");
                CameraSession client = peerSession.connection.peerWrapper;
                if (client == null) break;
                SessionDescription description = new SessionDescription(SessionDescription.Type.ANSWER, string3);
                PeerConnection peerConnection = client.peerConnection;
                // Answers take the same path as offers but use a different observer wrapper.
                if (peerConnection == null) break;
                peerConnection.setRemoteDescription(new NearbyNotifierState(23, client), description);
                return;
            }
            default: {
                JSONObject jSONObject = (JSONObject) motionSensorStatus.payload;
                if (jSONObject == null) break;
                String string4 = jSONObject.optString("candidate");
                // optInt gives 0 when sdpMLineIndex is missing.
                int n = jSONObject.optInt("sdpMLineIndex");
                String string5 = jSONObject.optString("sdpMid");
                CameraSession client = peerSession.connection.peerWrapper;
                // The candidate is only built when a peer exists, and only used when that peer has
                // a PeerConnection.
                if (client == null) break;
                IceCandidate candidate = new IceCandidate(string5, n, string4);
                PeerConnection peerConnection = client.peerConnection;
                if (peerConnection == null) break;
                if (peerConnection.getRemoteDescription() == null) {
                    // Candidates that arrive before the remote description are queued
                    client.pendingCandidates.add(candidate);
                    return;
                }
                if (client.peerConnection.addIceCandidate(candidate)) {
                    candidate.toString();
                    return;
                }
                candidate.toString();
            }
        }
    }
}
