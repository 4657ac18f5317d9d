// Stand-in for the WebRTC library class org.webrtc.PeerConnection.
package org.webrtc;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A peer connection. This stand-in has no network transport: it makes and applies session
 * descriptions, keeps its tracks, channels and candidates, and links two connections of the same
 * process once each holds the other's description (offer one way, answer the other) and one of
 * them was given a candidate of the other. Each connection gathers one host candidate (an address
 * on loopback with a port of its own) once its local description is set, unless it may use relays
 * only (there are none here). A linked pair is connected: negotiated data channels with equal ids
 * open and carry messages, the frames of each side's local video tracks reach the remote tracks on
 * the other side, and so do the blocks of its local audio tracks, which the remote audio tracks
 * play on the speaker of their factory. Every callback runs on one signalling thread.
 */
public class PeerConnection {

    /** Runs every observer callback, in order. */
    static final ExecutorService SIGNALING = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "signaling_thread");
        t.setDaemon(true);
        return t;
    });

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<Long, PeerConnection> BY_SESSION = new ConcurrentHashMap<>();
    private static final Object LINK_LOCK = new Object();
    private static final AtomicInteger PORTS = new AtomicInteger(50000);

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceTransportsType { NONE, RELAY, NOHOST, ALL }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    /** Connection events; the defaults do nothing. */
    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        default void onStandardizedIceConnectionChange(IceConnectionState newState) {
        }

        default void onConnectionChange(PeerConnectionState newState) {
        }

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        default void onIceCandidateError(IceCandidateErrorEvent event) {
        }

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        default void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        }

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }

        default void onRemoveTrack(RtpReceiver receiver) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    /** A STUN or TURN server and its credentials. */
    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(Collections.singletonList(url));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        @Override
        public String toString() {
            return urls + " [" + username + ":" + password + "]";
        }

        /** Builds an IceServer. */
        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                if (urls == null || urls.isEmpty()) {
                    throw new IllegalArgumentException("urls == null || urls.isEmpty(): " + urls);
                }
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    /** Settings of a connection. */
    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final RTCConfiguration config;
    private final Observer observer;
    private final long sessionId;
    /** The speaker that the remote audio tracks play on (the factory's audio device module). */
    private final org.webrtc.audio.JavaAudioDeviceModule speaker;
    /** Sinks this side added to its own audio tracks to feed the linked peer. */
    private final Map<AudioTrack, java.util.function.Consumer<org.webrtc.audio.JavaAudioDeviceModule.AudioSamples>> audioForwarders = new HashMap<>();
    /** Port of this connection's host candidate. */
    private final int port = PORTS.incrementAndGet();
    private boolean gathered;
    /** Frames and bytes received on each remote video track. */
    private final Map<RtpReceiver, long[]> received = new ConcurrentHashMap<>();
    private int sdpVersion = 1;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private long remoteSessionId = -1;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private PeerConnectionState connectionState = PeerConnectionState.NEW;
    private final List<RtpSender> senders = new ArrayList<>();
    private final List<RtpReceiver> receivers = new ArrayList<>();
    private final List<DataChannel> channels = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    /** Sinks this side added to its own video tracks to feed the linked peer. */
    private final Map<VideoTrack, VideoSink> forwarders = new HashMap<>();
    private PeerConnection remote;
    private final AtomicInteger dataChannelsOpened = new AtomicInteger();
    private final AtomicInteger dataChannelsClosed = new AtomicInteger();
    private boolean closed;
    private boolean disposed;

    PeerConnection(RTCConfiguration config, Observer observer) {
        this(config, observer, null);
    }

    PeerConnection(RTCConfiguration config, Observer observer, org.webrtc.audio.JavaAudioDeviceModule speaker) {
        this.config = config;
        this.observer = observer;
        this.speaker = speaker;
        this.sessionId = RANDOM.nextLong() & Long.MAX_VALUE;
        BY_SESSION.put(sessionId, this);
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        synchronized (LINK_LOCK) {
            synchronized (this) {
                checkPeerConnectionExists();
                if (closed) {
                    throw new IllegalStateException("PeerConnection is closed");
                }
                DataChannel channel = new DataChannel(this, label, init);
                channels.add(channel);
                PeerConnection peer = remote;
                if (peer != null && init.negotiated) {
                    DataChannel match = peer.findNegotiated(init.id);
                    if (match != null) {
                        openPair(channel, match);
                    }
                }
                return channel;
            }
        }
    }

    public synchronized RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        checkPeerConnectionExists();
        if (track == null || streamIds == null) {
            throw new NullPointerException("No MediaStreamTrack specified in addTrack.");
        }
        RtpSender sender = new RtpSender(track.id(), track, new ArrayList<>(streamIds));
        senders.add(sender);
        if (localDescription != null || remoteDescription != null) {
            post(observer::onRenegotiationNeeded);
        }
        return sender;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        SessionDescription offer;
        synchronized (this) {
            checkPeerConnectionExists();
            offer = closed ? null : new SessionDescription(SessionDescription.Type.OFFER, buildSdp());
        }
        if (offer == null) {
            post(() -> sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed."));
        } else {
            post(() -> sdpObserver.onCreateSuccess(offer));
        }
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        String error = null;
        SessionDescription answer = null;
        synchronized (this) {
            checkPeerConnectionExists();
            if (closed) {
                error = "CreateAnswer called when PeerConnection is closed.";
            } else if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                error = "PeerConnection cannot create an answer in a state other than have-remote-offer or have-local-pranswer.";
            } else {
                answer = new SessionDescription(SessionDescription.Type.ANSWER, buildSdp());
            }
        }
        String e = error;
        SessionDescription a = answer;
        post(() -> {
            if (e != null) {
                sdpObserver.onCreateFailure(e);
            } else {
                sdpObserver.onCreateSuccess(a);
            }
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        String error;
        synchronized (this) {
            checkPeerConnectionExists();
            error = applyDescription(sdp, true);
        }
        report(sdpObserver, error);
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        String error;
        synchronized (this) {
            checkPeerConnectionExists();
            error = applyDescription(sdp, false);
        }
        report(sdpObserver, error);
    }

    private void report(SdpObserver sdpObserver, String error) {
        post(() -> {
            if (error != null) {
                sdpObserver.onSetFailure(error);
            } else {
                sdpObserver.onSetSuccess();
            }
        });
        if (error == null) {
            gather();
            tryLink();
        }
    }

    /** Gathers the host candidate once a local description is set. */
    private void gather() {
        IceCandidate candidate;
        synchronized (this) {
            if (gathered || closed || localDescription == null) {
                return;
            }
            gathered = true;
            if (config.iceTransportsType == IceTransportsType.RELAY || config.iceTransportsType == IceTransportsType.NONE) {
                candidate = null;
            } else {
                candidate = new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 " + port + " typ host");
            }
        }
        post(() -> {
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            if (candidate != null) {
                observer.onIceCandidate(candidate);
            }
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        });
    }

    /** True when this connection was given the host candidate of {@code peer}. */
    private synchronized boolean knowsCandidateOf(PeerConnection peer) {
        for (IceCandidate c : remoteCandidates) {
            String[] parts = c.sdp.split(" ");
            if (parts.length > 5 && parts[5].equals(String.valueOf(peer.port))) {
                return true;
            }
        }
        return false;
    }

    /** Applies a description and moves the signalling state; returns an error text or null. */
    private String applyDescription(SessionDescription sdp, boolean local) {
        if (closed) {
            return "Called in wrong state: closed";
        }
        long origin = parseSessionId(sdp.description);
        if (origin < 0) {
            return "Failed to parse SessionDescription: missing o= line";
        }
        SignalingState next;
        switch (sdp.type) {
            case OFFER:
                if (signalingState != SignalingState.STABLE
                        && signalingState != (local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER)) {
                    return "Called in wrong state: " + signalingState;
                }
                next = local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER;
                break;
            case ANSWER:
            case PRANSWER:
                SignalingState needed = local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER;
                if (signalingState != needed) {
                    return "Called in wrong state: " + signalingState;
                }
                next = sdp.type == SessionDescription.Type.ANSWER ? SignalingState.STABLE
                        : local ? SignalingState.HAVE_LOCAL_PRANSWER : SignalingState.HAVE_REMOTE_PRANSWER;
                break;
            default:
                next = SignalingState.STABLE;
                break;
        }
        if (local) {
            localDescription = sdp;
        } else {
            remoteDescription = sdp;
            remoteSessionId = origin;
        }
        if (next != signalingState) {
            signalingState = next;
            post(() -> observer.onSignalingChange(next));
        }
        return null;
    }

    public synchronized SessionDescription getLocalDescription() {
        checkPeerConnectionExists();
        return localDescription;
    }

    public synchronized SessionDescription getRemoteDescription() {
        checkPeerConnectionExists();
        return remoteDescription;
    }

    /** Keeps a remote candidate; fails without a remote description, as in the library. */
    public boolean addIceCandidate(IceCandidate candidate) {
        synchronized (this) {
            checkPeerConnectionExists();
            if (closed || remoteDescription == null || candidate == null) {
                return false;
            }
            remoteCandidates.add(candidate);
        }
        tryLink();
        return true;
    }

    /** Reports the connection's and its data channels' counters. */
    public void getStats(RTCStatsCollectorCallback callback) {
        long now = System.currentTimeMillis() * 1000;
        Map<String, RTCStats> stats = new HashMap<>();
        synchronized (this) {
            checkPeerConnectionExists();
            Map<String, Object> pc = new HashMap<>();
            pc.put("dataChannelsOpened", dataChannelsOpened.get());
            pc.put("dataChannelsClosed", dataChannelsClosed.get());
            stats.put("P", new RTCStats(now, "peer-connection", "P", pc));
            for (int i = 0; i < channels.size(); i++) {
                DataChannel channel = channels.get(i);
                Map<String, Object> m = new HashMap<>();
                m.put("label", channel.label());
                m.put("protocol", channel.init.protocol);
                m.put("dataChannelIdentifier", channel.init.id);
                m.put("state", channel.state().name().toLowerCase(java.util.Locale.US));
                synchronized (channel) {
                    m.put("messagesSent", channel.messagesSent);
                    m.put("bytesSent", BigInteger.valueOf(channel.bytesSent));
                    m.put("messagesReceived", channel.messagesReceived);
                    m.put("bytesReceived", BigInteger.valueOf(channel.bytesReceived));
                }
                String id = "D" + i;
                stats.put(id, new RTCStats(now, "data-channel", id, m));
            }
            PeerConnection peer = remote;
            if (peer != null) {
                // The selected pair: this connection's host candidate and the peer's.
                stats.put("T", new RTCStats(now, "transport", "T", new HashMap<>(Map.of("id", "T", "selectedCandidatePairId", "CP"))));
                stats.put("CP", new RTCStats(now, "candidate-pair", "CP", new HashMap<>(Map.of(
                        "localCandidateId", "CL", "remoteCandidateId", "CR", "nominated", true))));
                stats.put("CL", new RTCStats(now, "local-candidate", "CL", candidateStats(port)));
                stats.put("CR", new RTCStats(now, "remote-candidate", "CR", candidateStats(peer.port)));
            }
            int r = 0;
            for (Map.Entry<RtpReceiver, long[]> e : received.entrySet()) {
                Map<String, Object> m = new HashMap<>();
                m.put("kind", e.getKey().track().kind());
                synchronized (e.getValue()) {
                    m.put("framesReceived", e.getValue()[0]);
                    m.put("bytesReceived", BigInteger.valueOf(e.getValue()[1]));
                }
                String id = "R" + r++;
                stats.put(id, new RTCStats(now, "inbound-rtp", id, m));
            }
        }
        RTCStatsReport report = new RTCStatsReport(now, stats);
        post(() -> callback.onStatsDelivered(report));
    }

    /** Closes the connection and the link to its peer; the object stays usable for getters. */
    public void close() {
        PeerConnection peer;
        synchronized (LINK_LOCK) {
            synchronized (this) {
                checkPeerConnectionExists();
                if (closed) {
                    return;
                }
                closed = true;
                peer = remote;
                remote = null;
                for (Map.Entry<VideoTrack, VideoSink> e : forwarders.entrySet()) {
                    e.getKey().removeSink(e.getValue());
                }
                forwarders.clear();
                for (Map.Entry<AudioTrack, java.util.function.Consumer<org.webrtc.audio.JavaAudioDeviceModule.AudioSamples>> e : audioForwarders.entrySet()) {
                    e.getKey().removeSink(e.getValue());
                }
                audioForwarders.clear();
                for (DataChannel channel : new ArrayList<>(channels)) {
                    if (channel.state() != DataChannel.State.CLOSED) {
                        channel.close();
                    }
                }
                BY_SESSION.remove(sessionId);
                setSignalingState(SignalingState.CLOSED);
                setIceState(IceConnectionState.CLOSED);
                setConnectionState(PeerConnectionState.CLOSED);
            }
            if (peer != null) {
                synchronized (peer) {
                    peer.remote = null;
                    for (Map.Entry<VideoTrack, VideoSink> e : peer.forwarders.entrySet()) {
                        e.getKey().removeSink(e.getValue());
                    }
                    peer.forwarders.clear();
                    for (Map.Entry<AudioTrack, java.util.function.Consumer<org.webrtc.audio.JavaAudioDeviceModule.AudioSamples>> e : peer.audioForwarders.entrySet()) {
                        e.getKey().removeSink(e.getValue());
                    }
                    peer.audioForwarders.clear();
                    peer.setIceState(IceConnectionState.DISCONNECTED);
                    peer.setConnectionState(PeerConnectionState.DISCONNECTED);
                }
            }
        }
    }

    public void dispose() {
        close();
        synchronized (this) {
            for (RtpReceiver receiver : receivers) {
                try {
                    receiver.track().dispose();
                } catch (IllegalStateException alreadyDisposed) {
                    // The app disposed the track itself.
                }
            }
            receivers.clear();
            received.clear();
            senders.clear();
            channels.clear();
            disposed = true;
        }
    }

    void channelClosed(DataChannel channel) {
        dataChannelsClosed.incrementAndGet();
    }

    private synchronized DataChannel findNegotiated(int id) {
        for (DataChannel channel : channels) {
            if (channel.init.negotiated && channel.init.id == id && channel.state() == DataChannel.State.CONNECTING) {
                return channel;
            }
        }
        return null;
    }

    private void openPair(DataChannel a, DataChannel b) {
        a.link(b);
        b.link(a);
        dataChannelsOpened.incrementAndGet();
        remote.dataChannelsOpened.incrementAndGet();
    }

    /** Links this connection with the one whose description it holds, once both are stable. */
    private void tryLink() {
        synchronized (LINK_LOCK) {
            PeerConnection peer;
            synchronized (this) {
                if (closed || remote != null || signalingState != SignalingState.STABLE
                        || localDescription == null || remoteDescription == null) {
                    return;
                }
                peer = BY_SESSION.get(remoteSessionId);
            }
            if (peer == null || peer == this) {
                return;
            }
            synchronized (peer) {
                if (peer.closed || peer.remote != null || peer.signalingState != SignalingState.STABLE
                        || peer.remoteSessionId != sessionId || peer.localDescription == null) {
                    return;
                }
            }
            if (!knowsCandidateOf(peer) && !peer.knowsCandidateOf(this)) {
                return;
            }
            synchronized (this) {
                synchronized (peer) {
                    remote = peer;
                    peer.remote = this;
                    for (PeerConnection side : Arrays.asList(this, peer)) {
                        side.setIceState(IceConnectionState.CHECKING);
                        side.setConnectionState(PeerConnectionState.CONNECTING);
                    }
                    for (DataChannel channel : channels) {
                        if (channel.init.negotiated) {
                            DataChannel match = peer.findNegotiated(channel.init.id);
                            if (match != null) {
                                openPair(channel, match);
                            }
                        }
                    }
                    receiveTracksOf(peer);
                    peer.receiveTracksOf(this);
                    for (PeerConnection side : Arrays.asList(this, peer)) {
                        side.setIceState(IceConnectionState.CONNECTED);
                        side.setConnectionState(PeerConnectionState.CONNECTED);
                    }
                }
            }
        }
    }

    /** Makes a remote track here for each track the peer sends, fed by the peer's local track. */
    private void receiveTracksOf(PeerConnection peer) {
        Map<String, MediaStream> streams = new HashMap<>();
        for (RtpSender sender : peer.senders) {
            MediaStreamTrack source = sender.track();
            MediaStreamTrack track;
            long[] counts = new long[2];
            if (MediaStreamTrack.VIDEO_TRACK_KIND.equals(source.kind())) {
                VideoTrack remoteTrack = new VideoTrack(source.id(), null);
                VideoSink forward = frame -> {
                    synchronized (counts) {
                        counts[0]++;
                        counts[1] += frame.getBuffer().getWidth() * frame.getBuffer().getHeight() * 3L / 2;
                    }
                    remoteTrack.deliver(frame);
                };
                ((VideoTrack) source).addSink(forward);
                peer.forwarders.put((VideoTrack) source, forward);
                track = remoteTrack;
            } else {
                AudioTrack remoteTrack = new AudioTrack(source.id(), null, speaker);
                java.util.function.Consumer<org.webrtc.audio.JavaAudioDeviceModule.AudioSamples> forward = remoteTrack::deliver;
                ((AudioTrack) source).addSink(forward);
                peer.audioForwarders.put((AudioTrack) source, forward);
                track = remoteTrack;
            }
            RtpReceiver receiver = new RtpReceiver(sender.id(), track);
            received.put(receiver, counts);
            receivers.add(receiver);
            List<MediaStream> owners = new ArrayList<>();
            for (String streamId : sender.streamIds) {
                MediaStream stream = streams.get(streamId);
                if (stream == null) {
                    stream = new MediaStream(streamId);
                    streams.put(streamId, stream);
                }
                if (track instanceof VideoTrack) {
                    stream.videoTracks.add((VideoTrack) track);
                } else {
                    stream.audioTracks.add((AudioTrack) track);
                }
                owners.add(stream);
            }
            MediaStream[] array = owners.toArray(new MediaStream[0]);
            RtpTransceiver transceiver = new RtpTransceiver(null, receiver);
            post(() -> {
                observer.onAddTrack(receiver, array);
                observer.onTrack(transceiver);
            });
        }
    }

    private void setSignalingState(SignalingState state) {
        if (signalingState != state) {
            signalingState = state;
            post(() -> observer.onSignalingChange(state));
        }
    }

    private void setIceState(IceConnectionState state) {
        if (iceConnectionState != state) {
            iceConnectionState = state;
            post(() -> {
                observer.onIceConnectionChange(state);
                observer.onStandardizedIceConnectionChange(state);
            });
        }
    }

    private void setConnectionState(PeerConnectionState state) {
        if (connectionState != state) {
            connectionState = state;
            post(() -> observer.onConnectionChange(state));
        }
    }

    private static Map<String, Object> candidateStats(int port) {
        Map<String, Object> m = new HashMap<>();
        m.put("candidateType", "host");
        m.put("networkAdapterType", "loopback");
        m.put("address", "127.0.0.1");
        m.put("protocol", "udp");
        m.put("port", port);
        m.put("priority", 2122260223L);
        return m;
    }

    /** Writes a description naming this connection (o= line), its tracks and its data section. */
    private String buildSdp() {
        StringBuilder sb = new StringBuilder();
        sb.append("v=0\r\n");
        sb.append("o=- ").append(sessionId).append(' ').append(sdpVersion++).append(" IN IP4 127.0.0.1\r\n");
        sb.append("s=-\r\nt=0 0\r\n");
        int mid = 0;
        for (RtpSender sender : senders) {
            MediaStreamTrack track = sender.track();
            sb.append("m=").append(track.kind()).append(" 9 UDP/TLS/RTP/SAVPF 0\r\n");
            sb.append("a=mid:").append(mid++).append("\r\n");
            for (String streamId : sender.streamIds) {
                sb.append("a=msid:").append(streamId).append(' ').append(track.id()).append("\r\n");
            }
            sb.append("a=sendrecv\r\n");
        }
        sb.append("m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\n");
        sb.append("a=mid:").append(mid).append("\r\n");
        return sb.toString();
    }

    private static long parseSessionId(String sdp) {
        if (sdp == null) {
            return -1;
        }
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("o=")) {
                String[] parts = line.substring(2).split(" ");
                if (parts.length > 1) {
                    try {
                        return Long.parseLong(parts[1]);
                    } catch (NumberFormatException e) {
                        return -1;
                    }
                }
            }
        }
        return -1;
    }

    private static void post(Runnable r) {
        SIGNALING.execute(r);
    }

    private void checkPeerConnectionExists() {
        if (disposed) {
            throw new IllegalStateException("PeerConnection has been disposed.");
        }
    }
}
