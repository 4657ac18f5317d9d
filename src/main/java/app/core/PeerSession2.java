/*
 * A peer session between this phone and a remote one over a WebRTC peer connection, with JSON
 * messages carried on a single negotiated data channel. connect builds the connection, channel and
 * local senders, and creates an offer when asked to. Every outgoing message goes through
 * sendMessage, which wraps the body in an envelope with addresses and a message id. Requests are
 * held in pendingRequests with a timeout posted on the handler, and cancelPending runs and removes
 * all of them. Incoming message types are looked up in handlers, where request handlers carry the
 * "|req" suffix. A subclass must be a CameraSession, since the constructor casts this to that
 * type.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;

public abstract class PeerSession2
{
    /**
     * Counts live sessions: each constructor adds one and each finalize takes one away.
     */
    public static final AtomicInteger instanceCount;
    public final String localType;
    public final String remoteType;
    public final PeerConnectionFactory factory;
    public final Handler handler;
    public long localId;
    public long remoteId;
    /**
     * The last id handed out. It goes up by one for each request or notification and wraps from
     * 65535 back to 0.
     */
    public int messageId;
    /**
     * Request key mapped to its ListenerBinding, which holds the handler token used to cancel that
     * request's timeout.
     */
    public final HashMap pendingRequests;
    /**
     * Message name plus suffix mapped to its listener; plain names for normal messages and "|req"
     * for requests.
     */
    public final HashMap handlers;
    /**
     * This list and candidates are emptied on each new connect.
     */
    public final ArrayList pendingCandidates;
    public final ArrayList remoteStreams;
    public final ArrayList senders;
    public final ArrayList candidates;
    /** Tracks received from the other phone. */
    public List tracks;
    /** Tracks of this phone, added to the peer connection when it is made. */
    public List localTracks;
    public PeerConnection peerConnection;
    public DataChannel dataChannel;
    /** Local description once it is applied to the peer connection, for the signaling layer to send. */
    public org.webrtc.SessionDescription localDescription;
    /** Last ICE connection state reported by the peer connection. */
    public PeerConnection.IceConnectionState iceState;
    
    /**
     * Remote and local ids start at 0, so messages sent before they are set are addressed with 0.
     */
    public PeerSession2(final PeerConnectionFactory factory, final Looper looper, final String localType, final String remoteType) {
        PeerSession2.instanceCount.addAndGet(1);
        this.localType = localType;
        this.remoteType = remoteType;
        this.factory = factory;
        this.handler = new Handler(looper);
        this.messageId = 0;
        this.pendingRequests = new HashMap();
        this.handlers = new HashMap();
        this.pendingCandidates = new ArrayList();
        this.remoteStreams = new ArrayList();
        this.senders = new ArrayList();
        this.candidates = new ArrayList();
        this.tracks = new ArrayList();
        this.localId = 0L;
        this.remoteId = 0L;
        // Fails with ClassCastException unless the subclass is a CameraSession; the three built-in
        // handlers need that type.
        final CameraSession client = (CameraSession) this;
        this.registerHandler("error", new PingResponseHandler(client, 0));
        this.registerHandler("hello", new PingResponseHandler(client, 1));
        this.registerRequestHandler("ping", new PingResponseHandler(client, 2));
    }
    
    static {
        instanceCount = new AtomicInteger();
    }
    
    /**
     * Runs each pending request's callback, then removes its timeout runnable by token so it
     * cannot fire later; the map is cleared after the loop rather than during it.
     */
    public final void cancelPending() {
        final HashMap pendingRequests = this.pendingRequests;
        for (final Map.Entry entry : (Set<Map.Entry>) pendingRequests.entrySet()) {
            final ListenerBinding listenerBinding = (ListenerBinding)entry.getValue();
            listenerBinding.callback.run();
            this.handler.removeCallbacksAndMessages(listenerBinding.key);
        }
        pendingRequests.clear();
    }
    
    /**
     * IllegalStateException from either close is ignored. The fields are kept, so connect still
     * returns at once while peerConnection is set.
     */
    public final void closeChannels() {
        final DataChannel dataChannel = this.dataChannel;
        if (dataChannel != null) {
            try {
                dataChannel.close();
            }
            catch (IllegalStateException ex) {}
        }
        final PeerConnection peerConnection = this.peerConnection;
        if (peerConnection != null) {
            try {
                peerConnection.close();
            }
            catch (IllegalStateException ex2) {}
        }
    }
    
    public final void registerHandler(final String s, final ListenerType listenerType) {
        final String key = s.concat("");
        this.handlers.put(key, listenerType);
    }
    
    public final void registerRequestHandler(final String s, final ListenerType listenerType) {
        final String key = s.concat("|req");
        this.handlers.put(key, listenerType);
    }
    
    public final void getStats(final StatsHolder statsHolder, final Executor executor) {
        final PeerConnection peerConnection = this.peerConnection;
        // With no connection, the holder still gets an answer, posted on the given executor
        // instead of coming from WebRTC.
        if (peerConnection == null) {
            executor.execute(new DispatchRunnable(16, statsHolder));
            return;
        }
        peerConnection.getStats(new ViewModelProviderFactory(this, executor, statsHolder, 24));
    }
    
    public final boolean isChannelOpen() {
        final DataChannel dataChannel = this.dataChannel;
        return dataChannel != null && dataChannel.state() == DataChannel.State.OPEN;
    }
    
    @Override
    public final void finalize() {
        PeerSession2.instanceCount.addAndGet(-1);
    }
    
    /**
     * The list holds the ICE servers; b asks for an offer to be created, and b2 limits ICE to
     * relay candidates.
     */
    public final void connect(final ArrayList list, final boolean b, final boolean b2) {
        // Only one connection per session: once peerConnection is set, later calls do nothing,
        // even with other arguments.
        if (this.peerConnection != null) {
            return;
        }
        this.candidates.clear();
        this.pendingCandidates.clear();
        this.remoteStreams.clear();
        this.senders.clear();
        final PeerConnection.RTCConfiguration rtcConfiguration = new PeerConnection.RTCConfiguration(list);
        rtcConfiguration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        // With RELAY, only relay candidates are gathered, so direct host or reflexive paths are
        // not tried.
        if (b2) {
            rtcConfiguration.iceTransportsType = PeerConnection.IceTransportsType.RELAY;
        }
        final PeerObserver peerObserver = new PeerObserver(this);
        this.peerConnection = this.factory.createPeerConnection(rtcConfiguration, (PeerConnection.Observer)peerObserver);
        final DataChannel.Init dataChannel = new DataChannel.Init();
        dataChannel.ordered = true;
        // A negotiated channel is not announced over WebRTC, so both sides must create it
        // themselves with the same id, 3, to be able to talk.
        dataChannel.negotiated = true;
        dataChannel.id = 3;
        (this.dataChannel = this.peerConnection.createDataChannel("", dataChannel)).registerObserver((DataChannel.Observer)new ChannelObserver(this));
        final List tracks = this.localTracks;
        if (tracks != null) {
            tracks.size();
            final Iterator<MediaStreamTrack> iterator = this.localTracks.iterator();
            while (iterator.hasNext()) {
                final MediaStreamTrack mediaStreamTrack = iterator.next();
                // Each local track goes into a stream whose id is the track's own id; the sender
                // is kept in senders.
                this.senders.add(this.peerConnection.addTrack(mediaStreamTrack, Collections.singletonList(mediaStreamTrack.id())));
                mediaStreamTrack.id();
            }
        }
        // Only the side that makes the offer passes true; the other side waits for a remote offer.
        if (b) {
            this.peerConnection.createOffer(new MultiAdapter(22, this), new MediaConstraints());
        }
    }
    
    /**
     * Sends a fixed "Unexpected msg" error body as an "error|ind" message, using s2 as its message
     * id.
     */
    public final void sendError(final long n, final String s, final String s2) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("error", true);
            jsonObject.put("errorCode", -1610584064);
            jsonObject.put("errorString", (Object)"Unexpected msg");
        }
        catch (final Exception ex) {}
        this.sendMessage(n, s, s2, "error|ind", jsonObject);
    }
    
    /**
     * The envelope adds the sender's type and id, the receiver's type n and id s, the message id
     * s2 and the name str. JSON errors are ignored, so a key that failed to go in is simply
     * missing.
     */
    public final boolean sendMessage(final long n, final String s, final String s2, final String str, final JSONObject jsonObject) {
        final JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("fromtype", (Object)this.localType);
            jsonObject2.put("fromid", this.localId);
            jsonObject2.put("totype", (Object)s);
            jsonObject2.put("toid", n);
            jsonObject2.put("msgid", (Object)s2);
            jsonObject2.put("", (Object)str);
            jsonObject2.put("msg", (Object)jsonObject);
        }
        catch (final Exception ex) {}
        final DataChannel dataChannel = this.dataChannel;
        boolean send = false;
        if (dataChannel != null) {
            // The envelope goes out as a UTF-8 text buffer, not a binary one.
            final ByteBuffer buffer = StandardCharsets.UTF_8.encode(jsonObject2.toString());
            final DataChannel.Buffer message = new DataChannel.Buffer(buffer, false);
            try {
                // Returns true when the channel exists and send returned without throwing; any
                // exception makes the result false.
                this.dataChannel.send(message);
                send = true;
            }
            catch (final Exception ex) {}
        }
        jsonObject.toString();
        return send;
    }
    
    /**
     * Replies go to the current remote peer under the id s of the message being answered, not a
     * new id.
     */
    public final void sendReply(final String s, final String str, final JSONObject jsonObject) {
        final long remoteId = this.remoteId;
        final String remoteType = this.remoteType;
        this.sendMessage(remoteId, remoteType, s, str.concat(""), jsonObject);
    }
    
    /**
     * Uses a new message id, so no reply is matched to it, and returns whether the send went
     * through.
     */
    public final boolean sendNotification(final String str, final JSONObject jsonObject) {
        this.messageId = (this.messageId + 1) % 65536;
        final Locale english = Locale.ENGLISH;
        final StringBuilder sb = new StringBuilder();
        sb.append(this.messageId);
        sb.append("");
        final String string = sb.toString();
        final long remoteId = this.remoteId;
        final String remoteType = this.remoteType;
        return this.sendMessage(remoteId, remoteType, string, str.concat(""), jsonObject);
    }
    
    public final void sendRequest(final String s, final JSONObject jsonObject, final ListenerType listenerType, final CallbackType callbackType, final int n) {
        this.messageId = (this.messageId + 1) % 65536;
        final Locale english = Locale.ENGLISH;
        final StringBuilder sb = new StringBuilder();
        sb.append(this.messageId);
        sb.append("");
        final String string = sb.toString();
        final String string2 = s.concat("");
        // a negative timeout selects the default of 60 seconds
        final int timeout = n < 0 ? 60000 : n;
        // The pending-request key combines the request name and the new message id, so two
        // requests that are in flight with the same name stay apart.
        final String s3 = RuntimeHelpers.concat(string2, ":", string);
        final Object token = new Object();
        final TaskRunnable2 taskRunnable2 = new TaskRunnable2(this, callbackType, string, string2, s3);
        // The timeout runnable is posted with the token as its marker, which lets cancelPending
        // remove it later.
        this.handler.postAtTime(taskRunnable2, token, SystemClock.uptimeMillis() + timeout);
        // Registered before sending, so the request is still tracked and times out even if the
        // send fails.
        this.pendingRequests.put(s3, new ListenerBinding(token, string2, string, listenerType, callbackType));
        final long remoteId = this.remoteId;
        final String remoteType = this.remoteType;
        this.sendMessage(remoteId, remoteType, string, s.concat("|req"), jsonObject);
    }
}
