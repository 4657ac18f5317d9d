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
 * <p>The session ends with a pair of result codes ({@link #firstValue}, {@link #secondValue})
 * handed to {@link #callback} on the connection's thread; {@link #fail(int)} ends it with an
 * error code.
 */
public class PeerSession {
    public static final AtomicInteger instanceCount = new AtomicInteger();
    public static final long REQUEST_TIMEOUT_MS = 10000L;

    public final RtcConnection connection;
    public final Handler handler;
    public final String signalingUrl;
    public final String type;
    public final String tokenParam;
    /** The web socket to the signaling server. */
    public SocketClient socket;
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

    public PeerSession(RtcConnection connection, Looper looper, String signalingUrl, String type, String tokenParam) {
        instanceCount.incrementAndGet();
        this.connection = connection;
        this.handler = new Handler(looper);
        this.signalingUrl = signalingUrl;
        this.type = type;
        this.tokenParam = tokenParam;
        this.socket = new SocketClient(URI.create(buildUrl()), this);
    }

    /** Address of the signaling server with the session's token parameter. */
    public final String buildUrl() {
        String url = this.signalingUrl;
        if (this.tokenParam == null || this.tokenParam.isEmpty()) {
            return url;
        }
        return url + (url.indexOf('?') >= 0 ? '&' : '?') + this.tokenParam;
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
        if (name.endsWith("|ack")) {
            Pending p = this.pendingResponses.remove(id);
            if (p != null) {
                this.handler.removeCallbacksAndMessages(p.token);
                if (p.listener != null) {
                    p.listener.onMessage(new MotionSensorStatus(message.optJSONObject("msg")));
                }
            }
        }
    }

    /** The socket closed (called on the socket's thread); a session still open fails. */
    public final void onSocketClosed() {
        this.handler.post(() -> {
            if (!this.closed) {
                fail(536875010);
            }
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
        if (this.callback != null) {
            this.connection.handler.post(new DispatchRunnable(0, this));
        }
    }

    @Override
    protected void finalize() {
        instanceCount.decrementAndGet();
    }
}
