package app.core;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONObject;
import org.webrtc.PeerConnectionFactory;

/**
 * Peer-to-peer session of an {@link RtcConnection}: the WebRTC peer connection with its data
 * channel, over which the two sides exchange notifications ({@link #send}), requests and replies.
 * The device side registers its request handlers with {@link #register}, the remote side its
 * notification handlers with {@link #on}.
 */
public class CameraSession extends PeerSession2 {
    public final RtcConnection connection;
    /** Same as {@link #connection}. */
    public final RtcConnection rtcConnection;
    /** Time the session was created ({@code SystemClock.elapsedRealtime()}). */
    public final long startTime;
    /** Time the peer connection was established, or null. */
    public Long connectedAt;
    /** Time of the last answer of the peer to a hello. */
    public long lastResponseTime;
    /** Outcome reported to {@link #callback} when the session ends. */
    public Integer resultCode;
    public ResultListener callback;

    /** Told how the session ended. */
    public interface ResultListener {
        void onResult(Integer resultCode, Object detail);
    }

    public CameraSession(RtcConnection connection, PeerConnectionFactory factory, Looper looper, String localType, String remoteType, long startTime) {
        super(factory, looper, localType, remoteType);
        this.connection = connection;
        this.rtcConnection = connection;
        this.startTime = startTime;
        // The session's end (its data channel closed under it) ends the connection.
        this.callback = (code, detail) -> {
            if (this.connection.peerWrapper == this) {
                this.connection.disconnect(code, null);
            }
        };
    }

    /** Registers the handler of a request of the peer. */
    public void register(String name, CameraCommandHandler handler) {
        registerRequestHandler(name, handler);
    }

    /** Registers the handler of a notification of the peer. */
    public void on(String name, Object handler) {
        registerHandler(name, (ListenerType) handler);
    }

    /** Sends a notification to the peer; false when the data channel could not take it. */
    public boolean send(String name, JSONObject payload) {
        return sendNotification(name, payload);
    }

    /** Answers the request with the given message id. */
    public void sendTo(String messageId, String name, JSONObject payload) {
        sendReply(messageId, name, payload);
    }

    /**
     * Sends a request to the peer; {@code onReply} (a ListenerType) gets the answer and
     * {@code onTimeout} (a CallbackType) runs when none came within {@code timeoutMs}.
     */
    public void request(String name, JSONObject payload, Object onReply, Object onTimeout, int timeoutMs) {
        sendRequest(name, payload, (ListenerType) onReply, (CallbackType) onTimeout, timeoutMs);
    }

    /** Same as {@link #request}. */
    public void send(String name, JSONObject payload, Object onReply, Object onTimeout, int timeoutMs) {
        request(name, payload, onReply, onTimeout, timeoutMs);
    }

    /** Same as {@link #sendTo}: answers the request with the given message id. */
    public boolean sendMessage(String messageId, String name, JSONObject payload) {
        return sendMessage(this.remoteId, this.remoteType, messageId, name, payload);
    }

    /** Collects the statistics of the peer connection for the holder, on the given executor. */
    public void schedule(Object statsHolder, Executor executor) {
        getStats((StatsHolder) statsHolder, executor);
    }

    /** Ends the session: pending requests fail, the channel and peer connection close. */
    public void release() {
        cancelPending();
        this.handler.removeCallbacksAndMessages(null);
        closeChannels();
    }
}
