package app.core;

import java.util.ArrayList;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * Work posted to the thread of a peer session (or to an executor) when a library callback
 * arrived. The kind says what arrived:
 * <ul>
 *   <li>6 and 8: a local offer (6) or answer (8) was created; it is applied to the peer
 *   connection, and once applied (7 and 9) it is kept as the session's local description and sent
 *   to the other phone through the signaling server ("offer", "answer": its description);</li>
 *   <li>2: a local ICE candidate, kept in the session's candidate list and sent to the other phone
 *   ("candidate": candidate, sdpMid, sdpMLineIndex);</li>
 *   <li>3: a new ICE connection state, kept as the session's state;</li>
 *   <li>4: remote streams were added: their tracks join the session's remote tracks;</li>
 *   <li>0: for a data update: the server says this phone is not registered, which the consumer
 *   gets as result 7; for an ad event reporter: the report is not sent (ads are not rebuilt).</li>
 * </ul>
 */
public final class ReportTask implements Runnable {
    /** Consumer code of a data update refused because the phone is not registered. */
    public static final int RESULT_NOT_REGISTERED = 7;

    public final Object owner;
    public final int kind;
    public final Object arg;

    public ReportTask(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    public ReportTask(Object owner, int kind) {
        this(owner, kind, null);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                if (this.owner instanceof TaggedHolder2 && this.arg instanceof Consumer) {
                    ((Consumer) this.arg).accept(RESULT_NOT_REGISTERED);
                }
                return;
            case 2: {
                PeerSession2 session = peerSession();
                if (session != null) {
                    IceCandidate candidate = (IceCandidate) this.arg;
                    session.candidates.add(candidate);
                    JSONObject json = new JSONObject();
                    try {
                        json.put("candidate", candidate.sdp);
                        json.put("sdpMid", candidate.sdpMid);
                        json.put("sdpMLineIndex", candidate.sdpMLineIndex);
                    } catch (JSONException ignored) {
                    }
                    signal(session, "candidate", json);
                }
                return;
            }
            case 3: {
                PeerSession2 session = peerSession();
                if (session != null) {
                    session.iceState = (PeerConnection.IceConnectionState) this.arg;
                }
                return;
            }
            case 6:
            case 8:
                applyLocal((SessionDescription) this.arg, this.kind + 1);
                return;
            case 11: {
                // A service connected (MultiServiceConnection kind 0): the binder goes to the
                // connection's callback, which is then told it is connected.
                ConnectionState state = (ConnectionState) ((z.MultiServiceConnection) this.owner).owner;
                BinderCallback callback = (BinderCallback) state.callback;
                callback.onBinderReceived((android.os.IBinder) this.arg);
                callback.onConnectionChanged(true);
                return;
            }
            case 7:
            case 9: {
                PeerSession2 session = peerSession();
                if (session != null) {
                    SessionDescription description = (SessionDescription) this.arg;
                    session.localDescription = description;
                    JSONObject json = new JSONObject();
                    try {
                        json.put("description", description.description);
                    } catch (JSONException ignored) {
                    }
                    signal(session, this.kind == 7 ? "offer" : "answer", json);
                }
                return;
            }
            case 4: {
                PeerSession2 session = peerSession();
                if (session != null && this.arg instanceof MediaStream[]) {
                    for (MediaStream stream : (MediaStream[]) this.arg) {
                        ArrayList<MediaStreamTrack> received = new ArrayList<>(stream.audioTracks);
                        received.addAll(stream.videoTracks);
                        for (MediaStreamTrack track : received) {
                            if (!session.tracks.contains(track)) {
                                session.tracks.add(track);
                            }
                        }
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    /** The peer session the owner works for, or null when the owner has none. */
    private PeerSession2 peerSession() {
        Object o = this.owner;
        if (o instanceof PeerSession2) {
            return (PeerSession2) o;
        }
        if (o instanceof PeerObserver) {
            return ((PeerObserver) o).manager;
        }
        if (o instanceof MultiAdapter && ((MultiAdapter) o).target instanceof PeerSession2) {
            return (PeerSession2) ((MultiAdapter) o).target;
        }
        // The answer's creator (MultiTypeHolder kind 21) holds the remote offer's observer.
        if (o instanceof MultiTypeHolder && ((MultiTypeHolder) o).target instanceof TaggedWrapper
                && ((TaggedWrapper) ((MultiTypeHolder) o).target).target instanceof PeerSession2) {
            return (PeerSession2) ((TaggedWrapper) ((MultiTypeHolder) o).target).target;
        }
        return null;
    }

    /** Sends a message to the other phone over the signaling session of the session's connection. */
    private static void signal(PeerSession2 session, String name, JSONObject payload) {
        if (session instanceof CameraSession) {
            PeerSession signaling = ((CameraSession) session).connection.webSocketClient;
            if (signaling != null) {
                signaling.send(name, payload);
            }
        }
    }

    private void applyLocal(SessionDescription description, int appliedKind) {
        PeerSession2 session = peerSession();
        if (session == null || session.peerConnection == null) {
            return;
        }
        session.peerConnection.setLocalDescription(new SdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
            }

            @Override
            public void onSetSuccess() {
                session.handler.post(new ReportTask(session, appliedKind, description));
            }

            @Override
            public void onCreateFailure(String error) {
            }

            @Override
            public void onSetFailure(String error) {
            }
        }, description);
    }
}
