/*
 * Base for a WebRTC session with a websocket signaling link, run on one Looper. The constructor
 * builds the signaling URL and disabled local tracks. connect creates a PeerSession and a
 * CameraSession, starts the socket's read thread and arms a connect timer. disconnect sends
 * "kill", lets the subclass react through onClosed, tears down the peer and cancels both posted
 * timers. state starts at 2, connect moves it to 1 and disconnect back to 2, and the listener is
 * told only on an actual change.
 */
package app.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public abstract class RtcConnection {
    /**
     * Incremented by each constructor and decremented in finalize, so it counts instances not yet
     * finalized.
     */
    public static final AtomicInteger INSTANCE_COUNT = new AtomicInteger();
    public final String tokenUrlParam;
    public final long timeoutMillis;
    public final PeerConnectionFactory factory;
    public final ArrayList pendingCandidates;
    public final VideoSource videoSource;
    public final VideoTrack localVideoTrack;
    public final AudioSource audioSource;
    public final AudioTrack localAudioTrack;
    /**
     * Token for the connect timer, so disconnect can remove just that callback with
     * removeCallbacksAndMessages.
     */
    public final Object connectToken;
    public final ChannelOptions context;
    /**
     * Token for the periodic stats check posted by checkTimeout, removed the same way on
     * disconnect.
     */
    public final Object timeoutToken;
    public final Handler handler;
    public final Looper looper;
    public PeerSession webSocketClient;
    public CameraSession peerWrapper;
    /**
     * Attached as a sink to remote video tracks and removed from each of them during disconnect.
     */
    public final MultiAdapter sinkRunnable;
    public StateListener listener;
    public final String signalingUrl;
    public final TaskExecutor clock;
    public final AccountInfo config;
    public TaggedHolder pendingOffer;
    public int state;
    public final ArrayList remoteTracks;
    public long lastEventTime;
    public final ArrayList receivers;

    public RtcConnection(Looper looper, PeerConnectionFactory factory, String str, AccountInfo accountInfo, long timeoutMillis, String str3, ChannelOptions channelOptions) {
        INSTANCE_COUNT.addAndGet(1);
        this.looper = looper;
        this.handler = new Handler(looper);
        this.clock = ExecutorFactory.forLooper(looper);
        this.tokenUrlParam = str3;
        // The account type is appended to the signaling URL as a "type" query parameter.
        Uri.Builder buildUpon = Uri.parse(str).buildUpon();
        buildUpon.appendQueryParameter("type", accountInfo.type);
        this.signalingUrl = buildUpon.toString();
        this.config = accountInfo;
        this.timeoutMillis = timeoutMillis;
        this.factory = factory;
        this.state = 2;
        this.context = channelOptions;
        this.pendingCandidates = new ArrayList();
        this.remoteTracks = new ArrayList();
        this.receivers = new ArrayList();
        // Both local tracks start disabled. They are created once per instance and given to each
        // new CameraSession as its local tracks on connect.
        this.videoSource = factory.createVideoSource(false);
        this.localVideoTrack = factory.createVideoTrack("local-video", videoSource);
        this.localVideoTrack.setEnabled(false);
        this.audioSource = factory.createAudioSource(new MediaConstraints());
        this.localAudioTrack = factory.createAudioTrack("local-audio", audioSource);
        this.localAudioTrack.setEnabled(false);
        this.sinkRunnable = new MultiAdapter(16, this);
        this.connectToken = new Object();
        this.timeoutToken = new Object();
        this.lastEventTime = 0L;
    }

    public final void connect() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The listener hears of state 1 only when the state actually changes, so repeated connects
        // don't re-notify.
        if (this.state != 1) {
            this.state = 1;
            StateListener stateListener = this.listener;
            if (stateListener != null) {
                stateListener.onStateChanged(1, null, null);
            }
        }
        // Per-attempt state is cleared before new sessions are built.
        this.pendingOffer = null;
        this.lastEventTime = 0L;
        AccountInfo accountInfo = this.config;
        String str = accountInfo.type;
        Looper looper2 = this.looper;
        String str2 = this.signalingUrl;
        String str3 = this.tokenUrlParam;
        this.webSocketClient = new PeerSession(this, looper2, str2, str, str3);
        PeerConnectionFactory peerConnectionFactory = this.factory;
        // The camera session gets the connect start time taken at entry, besides the shared
        // looper, account type and token parameter.
        CameraSession peer = new CameraSession(this, peerConnectionFactory, looper2, str, str3, elapsedRealtime);
        peer.localTracks = Arrays.asList(new MediaStreamTrack[]{this.localAudioTrack, this.localVideoTrack});
        this.peerWrapper = peer;
        SocketClient socket = webSocketClient.socket;
        // The read thread is started only when the session created a socket. Each socket can be
        // started only once, which is why every connect builds a new PeerSession.
        if (socket != null) {
            // Fails early when the client has no server address.
            socket.serverUri.toString();
            if (socket.readThread != null) {
                throw new IllegalStateException("WebSocketClient objects are not reuseable");
            }
            socket.readThread = new Thread(socket);
            socket.readThread.setDaemon(false);
            StringBuilder sb2 = new StringBuilder("WebSocketConnectReadThread-");
            // The thread id is appended to the read thread's name so concurrent connections can be
            // told apart.
            sb2.append(socket.readThread.getId());
            socket.readThread.setName(sb2.toString());
            socket.readThread.start();
        }
        // If nothing cancels it within 180000 ms (three minutes), a RetryTask with argument 1
        // runs. disconnect removes it through connectToken.
        this.handler.postAtTime(new RetryTask(this, 1), this.connectToken, SystemClock.uptimeMillis() + 180000);
    }

    public final void disconnect(Integer num, Integer num2) {
        // Nulling the client after sending "kill" means a second disconnect sends nothing more.
        if (this.webSocketClient != null) {
            this.webSocketClient.sendCommand(num, num2, "kill", new JSONObject());
            this.webSocketClient = null;
        }
        if (this.peerWrapper != null) {
            // The subclass hook runs before teardown, while peerWrapper and its tracks are still
            // available.
            onClosed();
            // The shared sink is detached from each remote video track before the session is
            // released.
            for (MediaStreamTrack mediaStreamTrack : (ArrayList<MediaStreamTrack>) this.peerWrapper.tracks) {
                if (mediaStreamTrack.kind().equals("video")) {
                    ((VideoTrack) mediaStreamTrack).removeSink(this.sinkRunnable);
                }
            }
            CameraSession peerWrapper = this.peerWrapper;

            peerWrapper.release();

            this.videoSource.dispose();
            this.audioSource.dispose();
            CameraSession peer = this.peerWrapper;

            peer.cancelPending();
            peer.handlers.clear();
            peer.remoteStreams.clear();
            peer.senders.clear();
            peer.tracks.clear();
            peer.localTracks = null;
            // Each native dispose is wrapped so an IllegalStateException doesn't stop the rest of
            // the teardown. The reference is nulled only when dispose succeeds.
            if (peer.dataChannel != null) {
                try {
                    peer.dataChannel.unregisterObserver();
                } catch (IllegalStateException unused) {
                }
                try {
                    peer.dataChannel.dispose();
                    peer.dataChannel = null;
                } catch (IllegalStateException unused2) {
                }
            }
            if (peer.peerConnection != null) {
                PeerConnection peerConnection = peer.peerConnection;
                try {
                    peerConnection.dispose();
                    peer.peerConnection = null;
                } catch (IllegalStateException unused3) {
                }
            }
            this.peerWrapper = null;
        }
        // Cancels both the pending connect timer and the next stats check, whichever were posted.
        this.handler.removeCallbacksAndMessages(this.connectToken);
        this.handler.removeCallbacksAndMessages(this.timeoutToken);
        // The given codes reach the listener only on a real change to state 2, so disconnecting an
        // idle connection is silent.
        if (this.state != 2) {
            this.state = 2;
            StateListener stateListener = this.listener;
            if (stateListener != null) {
                stateListener.onStateChanged(2, num, num2);
            }
        }
    }

    /**
     * Precondition: peerWrapper must be set, which holds between connect and disconnect; otherwise
     * this throws NullPointerException. Only tracks whose kind is "audio" are enabled.
     */
    public final void enableAudio() {
        for (MediaStreamTrack mediaStreamTrack : (ArrayList<MediaStreamTrack>) this.peerWrapper.tracks) {
            if (mediaStreamTrack.kind().equals("audio")) {
                mediaStreamTrack.setEnabled(true);
            }
        }
    }

    /**
     * Stats are requested only while the session's channel is open, and the result goes to
     * TaggedWrapper on the looper's executor. A RetryTask with argument 0 is still posted 10000 ms
     * later under timeoutToken either way.
     */
    public final void checkTimeout() {
        if (this.peerWrapper != null && this.peerWrapper.isChannelOpen()) {
            this.peerWrapper.getStats(new TaggedWrapper(17, this), this.clock);
        }
        this.handler.postAtTime(new RetryTask(this, 0), this.timeoutToken, SystemClock.uptimeMillis() + 10000);
    }

    @Override
    public final void finalize() {
        INSTANCE_COUNT.addAndGet(-1);
    }

    /**
     * Same precondition as enableAudio: peerWrapper must be set.
     */
    public final void disableAudio() {
        for (MediaStreamTrack mediaStreamTrack : (ArrayList<MediaStreamTrack>) this.peerWrapper.tracks) {
            if (mediaStreamTrack.kind().equals("audio")) {
                mediaStreamTrack.setEnabled(false);
            }
        }
    }

    /**
     * Subclass hook that receives a CameraSession.
     */
    public abstract void onPeerReady(CameraSession peerWrapper);

    /**
     * Subclass hook called by disconnect before the peer session is torn down.
     */
    public abstract void onClosed();

}
