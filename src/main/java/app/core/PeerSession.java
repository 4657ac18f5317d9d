package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Session of a connection with the signaling server, over a web socket.
 *
 * <p>Messages are JSON objects: the message id under {@code "msgid"}, its name under the
 * unnamed key and its payload under {@code "msg"}. A request's name ends with {@code "|req"}; the
 * answer carries the request's id and a name ending with {@code "|ack"}. Every request has a
 * timeout; the {@link FlagApplier} given with it runs when no answer came in time.
 *
 * <p>When the socket is open the session logs in ({@link ActionRunnable} 1: "auth", then
 * "connect"). Messages of the other phone, relayed by the server, go to the handler registered
 * under their name: "switchtop2p" (the other phone left the signaling for the peer connection),
 * "kill" (it ended the call), "hello", "offer", "answer" and "candidate" ({@link
 * WebRtcSignalHandler} 1 to 6).
 *
 * <p>The session ends with a pair of result codes ({@link #firstValue}, {@link #secondValue});
 * when its socket has closed ({@link ActionRunnable} 0) and the peer connection is not up, they
 * are handed to {@link #callback} on the connection's thread, which ends the connection with them.
 * {@link #fail(int)} ends it with an error code.
 */
public class PeerSession {
    public static final AtomicInteger instanceCount = new AtomicInteger();
    public static final long REQUEST_TIMEOUT_MS = 10000L;

    public final RtcConnection connection;
    public final Handler handler;
    public final String signalingUrl;
    /** Type of this phone ("device" or "remote") and of the phone it calls. */
    public final String type;
    public final String remoteType;
    /** The web socket to the signaling server. */
    public SocketClient socket;
    /** Handlers of the other phone's messages, by name. */
    public final HashMap<String, SignalListener> handlers = new HashMap<>();
    /** Requests waiting for their answer, by message id. */
    public final HashMap<String, Pending> pendingResponses = new HashMap<>();
    public int messageId;

    /** Id the server gave this session, and the peer it connects to. */
    public long sessionId;
    public long peerId;
    /** Error code reported by the server, and the code the session failed with (null: none). */
    public int errorCode;
    public Integer failure;
    /** Result codes the session ended with. */
    public Integer firstValue;
    public Integer secondValue;
    /** Gets the result codes once the session ended. */
    public CameraSession.ResultListener callback;
    /** When the last message was sent and received (elapsed realtime ms, 0 = none yet). */
    public long lastSentAt;
    public long lastReceivedAt;
    /** The peer connection this session negotiates, once there is one. */
    public Object peerConnection;
    public boolean closed;

    /** A request waiting for its answer. */
    public static final class Pending {
        public final Object token;
        public final SignalListener listener;
        public final FlagApplier timeout;

        public Pending(Object token, SignalListener listener, FlagApplier timeout) {
            this.token = token;
            this.listener = listener;
            this.timeout = timeout;
        }
    }

    public PeerSession(RtcConnection connection, Looper looper, String signalingUrl, String type, String remoteType) {
        instanceCount.incrementAndGet();
        this.connection = connection;
        this.handler = new Handler(looper);
        this.signalingUrl = signalingUrl;
        this.type = type;
        this.remoteType = remoteType;
        this.socket = new SocketClient(URI.create(signalingUrl), this);
        // The session's end finishes the connection it signals for (kept while it is the one).
        this.callback = (first, second) -> {
            if (this.connection.webSocketClient == this) {
                this.connection.disconnect(first, (Integer) second);
            }
        };
        this.handlers.put("switchtop2p", new WebRtcSignalHandler(this, 1));
        this.handlers.put("kill", new WebRtcSignalHandler(this, 2));
        this.handlers.put("hello", new WebRtcSignalHandler(this, 3));
        this.handlers.put("offer", new WebRtcSignalHandler(this, 4));
        this.handlers.put("answer", new WebRtcSignalHandler(this, 5));
        this.handlers.put("candidate", new WebRtcSignalHandler(this, 6));
    }

    // ---- sending ---------------------------------------------------------------------------------

    private String nextId() {
        this.messageId = (this.messageId + 1) % 65536;
        return String.valueOf(this.messageId);
    }

    private boolean write(String id, String name, JSONObject payload) {
        if (this.closed || this.socket == null) {
            return false;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("msgid", id);
            message.put("", name);
            message.put("msg", payload == null ? new JSONObject() : payload);
        } catch (JSONException e) {
            return false;
        }
        this.lastSentAt = SystemClock.elapsedRealtime();
        return this.socket.send(message.toString());
    }

    /** Sends the notification {@code name}. */
    public final boolean send(String name, JSONObject payload) {
        return write(nextId(), name, payload);
    }

    /** Sends the command {@code name}, then ends the session with the result codes given. */
    public final void sendCommand(Integer first, Integer second, String name, JSONObject payload) {
        send(name, payload);
        close(first, second);
    }

    /** Same as {@link #sendCommand(Integer, Integer, String, JSONObject)}. */
    public final void send(Integer first, Integer second, String name, JSONObject payload) {
        sendCommand(first, second, name, payload);
    }

    /**
     * Sends the request {@code name}; {@code listener} gets the answer, {@code timeout} runs when
     * none came within {@link #REQUEST_TIMEOUT_MS}.
     */
    public final void sendRequest(String name, JSONObject payload, SignalListener listener, FlagApplier timeout) {
        String id = nextId();
        Object token = new Object();
        this.pendingResponses.put(id, new Pending(token, listener, timeout));
        this.handler.postAtTime(() -> {
            Pending p = this.pendingResponses.remove(id);
            if (p != null && p.timeout != null) {
                p.timeout.applyWindowFlags();
            }
        }, token, SystemClock.uptimeMillis() + REQUEST_TIMEOUT_MS);
        write(id, name + "|req", payload);
    }

    /** Same as {@link #sendRequest(String, JSONObject, SignalListener, FlagApplier)}. */
    public final void request(String name, JSONObject payload, SignalListener listener, FlagApplier timeout) {
        sendRequest(name, payload, listener, timeout);
    }

    // ---- receiving -------------------------------------------------------------------------------

    /** The socket is open (called on the socket's thread): the session logs in. */
    public final void onSocketOpen() {
        this.handler.post(new ActionRunnable(this.socket, 1));
    }

    /** A text message arrived on the socket (called on the socket's thread). */
    public final void onTextMessage(String text) {
        this.handler.post(() -> handleMessage(text));
    }

    private void handleMessage(String text) {
        if (this.closed) {
            return;
        }
        this.lastReceivedAt = SystemClock.elapsedRealtime();
        JSONObject message;
        try {
            message = new JSONObject(text);
        } catch (JSONException e) {
            return;
        }
        String name = message.optString("", "");
        String id = message.optString("msgid", "");
        MotionSensorStatus event = new MotionSensorStatus(message.optJSONObject("msg"));
        if (name.endsWith("|ack")) {
            Pending p = this.pendingResponses.remove(id);
            if (p != null) {
                this.handler.removeCallbacksAndMessages(p.token);
                if (p.listener != null) {
                    p.listener.onMessage(event);
                }
            }
            return;
        }
        SignalListener listener = this.handlers.get(name);
        if (listener != null) {
            listener.onMessage(event);
        }
    }

    /**
     * The socket closed (called on the socket's thread): a session still open fails; the pending
     * requests are dropped and the result is reported ({@link ActionRunnable} 0).
     */
    public final void onSocketClosed() {
        this.handler.post(() -> {
            if (!this.closed) {
                fail(536875010);
            }
            new ActionRunnable(this.socket, 0).run();
        });
    }

    // ---- ending ----------------------------------------------------------------------------------

    /** Ends the session with the error {@code code} (the first error counts). */
    public final void fail(int code) {
        if (this.failure == null) {
            this.failure = code;
        }
        close(code, this.errorCode == 0 ? null : this.errorCode);
    }

    /** Same as {@link #fail(int)}. */
    public final void reportError(int code) {
        fail(code);
    }

    /** Same as {@link #fail(int)}. */
    public final void applyFlags(int code) {
        fail(code);
    }

    /** Closes the socket, drops the pending requests and reports the result codes once. */
    public final void close(Integer first, Integer second) {
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.firstValue = first;
        this.secondValue = second;
        for (Iterator<Map.Entry<String, Pending>> it = this.pendingResponses.entrySet().iterator(); it.hasNext(); ) {
            this.handler.removeCallbacksAndMessages(it.next().getValue().token);
            it.remove();
        }
        SocketClient s = this.socket;
        if (s != null) {
            s.close();
        }
    }

    @Override
    protected void finalize() {
        instanceCount.decrementAndGet();
    }
}
