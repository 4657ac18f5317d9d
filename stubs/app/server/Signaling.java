// Stand-in for the app's own server (REST API and signaling WebSocket), which can't be had: a small working replacement on loopback.
package app.server;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signaling WebSocket. Messages are JSON {@code {msgid, "": name, msg}}; a request's name ends
 * with "|req" and is answered by name "|ack" with the same msgid.
 *
 * <p>The viewer ("remote") connects to a device's wsUrl ({@code ?systemId=<device>}), sends
 * {@code auth|req {systemId, token}} (answer {@code {error, errorCode, "": sessionId}}), then
 * {@code connect|req {"": localId}}: the server opens a call, queues the device's "connect" push
 * ({@code url, id, ip, displayName}) and answers {@code {error, errorCode, peerId, ices}}. The
 * device connects to the push url ({@code ?call=<id>}) and does the same. Every other message
 * (hello, SDP offers and answers, ICE candidates, peer requests and their answers) is relayed to
 * the other phone, queued until it has connected. "switchtop2p" (the phone goes on over the peer
 * connection and leaves the signaling) is recorded and relayed too; the socket that such a phone
 * closes then only leaves the call. "kill", or another closed socket, ends the call and sends
 * "kill" to the other phone.
 */
final class Signaling extends WebSocketServer {
    private static final int MAX_QUEUED = 500;

    private final Server server;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;
    /** Open calls by id (the viewer's session id); guarded by {@link #server}. */
    private final Map<Long, Call> calls = new LinkedHashMap<>();

    static final class Peer {
        WebSocket socket;
        Map<String, String> query = new LinkedHashMap<>();
        String ip;
        Server.SystemRec system;
        long sessionId, localId;
        Call call;
        boolean connected;
        /** Set once the phone reported "switchtop2p". */
        boolean switched;
    }

    static final class Call {
        final long id;
        final long deviceSession;
        final Server.SystemRec device;
        Peer viewer, camera;
        final List<String> toViewer = new ArrayList<>(), toCamera = new ArrayList<>();
        /** The last "switchtop2p" report (P2P path details), null before. */
        JSONObject p2p;

        Call(long id, long deviceSession, Server.SystemRec device) {
            this.id = id;
            this.deviceSession = deviceSession;
            this.device = device;
        }
    }

    Signaling(Server server, InetSocketAddress address) {
        super(address);
        this.server = server;
        setReuseAddr(true);
        setDaemon(true);
    }

    void startAndWait() {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS) || startError != null) {
                throw new IllegalStateException("signaling server did not start", startError);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Peer peer = new Peer();
        peer.socket = conn;
        String uri = handshake.getResourceDescriptor();
        if (uri.indexOf('?') >= 0) {
            for (String pair : uri.substring(uri.indexOf('?') + 1).split("&")) {
                String[] kv = pair.split("=", 2);
                peer.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        InetSocketAddress remote = conn.getRemoteSocketAddress();
        peer.ip = remote == null || remote.getAddress() == null ? "/" : remote.getAddress().getHostAddress();
        conn.setAttachment(peer);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Peer peer = conn.getAttachment();
        JSONObject message;
        try {
            message = new JSONObject(text);
        } catch (JSONException e) {
            return;
        }
        String name = Server.str(message, "").isEmpty() ? Server.str(message, "name") : Server.str(message, "");
        String msgid = Server.str(message, "msgid");
        JSONObject msg = message.optJSONObject("msg") != null ? message.optJSONObject("msg") : new JSONObject();
        synchronized (server) {
            switch (name) {
                case "auth|req" -> auth(peer, msgid, msg);
                case "connect|req" -> connect(peer, msgid, msg);
                case "kill" -> end(peer);
                case "switchtop2p" -> {
                    if (peer.call != null) {
                        peer.call.p2p = msg;
                        peer.switched = true;
                        relay(peer, name, msgid, text);
                    }
                }
                default -> relay(peer, name, msgid, text);
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Peer peer = conn.getAttachment();
        if (peer != null) {
            synchronized (server) {
                if (peer.switched) {
                    leave(peer);
                } else {
                    end(peer);
                }
            }
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
    }

    private void auth(Peer peer, String msgid, JSONObject msg) {
        Server.SystemRec s = server.authenticate(msg.optLong("systemId"), Server.str(msg, "token"));
        if (s == null) {
            ack(peer, "auth", msgid, error(Server.E_AUTH, "Not logged in"));
            return;
        }
        String type = peer.query.getOrDefault("type", "");
        if (!type.isEmpty() && !type.equals(s.type)) {
            ack(peer, "auth", msgid, error(Server.E_BAD_REQUEST, "The system is not of type " + type));
            return;
        }
        peer.system = s;
        peer.sessionId = server.nextId();
        if ("device".equals(s.type)) {
            // The camera joins the call of its push url, else the newest call waiting for it.
            Call call = calls.get(number(peer.query.get("call")));
            if (call == null || call.device != s || call.camera != null) {
                call = null;
                for (Call c : calls.values()) {
                    if (c.device == s && c.camera == null) {
                        call = c;
                    }
                }
            }
            if (call != null) {
                call.camera = peer;
                peer.call = call;
                peer.sessionId = call.deviceSession;
            }
        }
        ack(peer, "auth", msgid, Server.obj("error", false, "errorCode", 0, "", peer.sessionId, "sessionId", peer.sessionId));
    }

    private void connect(Peer peer, String msgid, JSONObject msg) {
        if (peer.system == null) {
            ack(peer, "connect", msgid, error(Server.E_AUTH, "Not authenticated"));
            return;
        }
        Call call = peer.call;
        if (call == null && "remote".equals(peer.system.type)) {
            Server.SystemRec target = target(peer, msg);
            if (target == null) {
                ack(peer, "connect", msgid, error(Server.E_NOT_FOUND, "No device to connect to"));
                return;
            }
            call = new Call(peer.sessionId, server.nextId(), target);
            call.viewer = peer;
            peer.call = call;
            calls.put(call.id, call);
            server.push(target.id, Map.of("action", "connect", "url", server.wsUrl() + "?call=" + call.id,
                    "id", String.valueOf(call.id), "ip", peer.ip, "displayName", peer.system.displayName));
        }
        if (call == null) {
            ack(peer, "connect", msgid, error(Server.E_NOT_FOUND, "No call is waiting for this device"));
            return;
        }
        peer.localId = msg.optLong("");
        JSONArray ices = new JSONArray();
        for (String url : server.iceUrls) {
            ices.put(Server.obj("url", url));
        }
        ack(peer, "connect", msgid, Server.obj("error", false, "errorCode", 0,
                "peerId", peer == call.viewer ? call.deviceSession : call.id, "ices", ices));
        peer.connected = true;
        List<String> queued = peer == call.viewer ? call.toViewer : call.toCamera;
        for (String text : queued) {
            peer.socket.send(text);
        }
        queued.clear();
    }

    /**
     * The device a viewer asks for: the wsUrl's systemId, else a device id in the connect
     * message, else the account's only reachable device.
     */
    private Server.SystemRec target(Peer peer, JSONObject msg) {
        List<Server.SystemRec> reachable = server.systems.values().stream()
                .filter(s -> "device".equals(s.type) && server.canAccess(peer.system.user, s)).toList();
        for (long id : new long[] {number(peer.query.get("systemId")), msg.optLong(""), msg.optLong("systemId"),
                msg.optLong("targetId")}) {
            if (reachable.contains(server.systems.get(id))) {
                return server.systems.get(id);
            }
        }
        return reachable.size() == 1 ? reachable.get(0) : null;
    }

    private void relay(Peer peer, String name, String msgid, String text) {
        Call call = peer.call;
        if (call == null || !peer.connected) {
            if (name.endsWith("|req")) {
                ack(peer, name.substring(0, name.length() - 4), msgid, error(Server.E_NOT_FOUND, "Not in a call"));
            }
            return;
        }
        Peer other = peer == call.viewer ? call.camera : call.viewer;
        if (other != null && other.connected && other.socket.isOpen()) {
            other.socket.send(text);
            return;
        }
        List<String> queue = peer == call.viewer ? call.toCamera : call.toViewer;
        if (queue.size() < MAX_QUEUED) {
            queue.add(text);
        }
    }

    /** A phone that went on over the peer connection leaves the call; the last one ends it. */
    private void leave(Peer peer) {
        Call call = peer.call;
        peer.call = null;
        if (call == null) {
            return;
        }
        Peer other = peer == call.viewer ? call.camera : call.viewer;
        if (other == null || other.call != call) {
            calls.remove(call.id);
        }
    }

    /** Ends the call of {@code peer} (if any) and tells the other phone with "kill". */
    private void end(Peer peer) {
        Call call = peer.call;
        peer.call = null;
        if (call == null || calls.remove(call.id) == null) {
            return;
        }
        Peer other = peer == call.viewer ? call.camera : call.viewer;
        if (other != null && other.socket.isOpen()) {
            other.call = null;
            other.socket.send(Server.obj("msgid", "0", "", "kill", "msg", new JSONObject()).toString());
        }
    }

    /** Closes the signaling sessions of a system that was logged out (outside the state lock). */
    void dropSystem(long systemId) {
        for (WebSocket conn : getConnections()) {
            Peer peer = conn.getAttachment();
            if (peer != null && peer.system != null && peer.system.id == systemId) {
                end(peer);
                server.executor.execute(() -> conn.close(4001, "system removed"));
            }
        }
    }

    private static long number(String text) {
        try {
            return text == null ? 0L : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static JSONObject error(int code, String message) {
        return Server.obj("error", true, "errorCode", code, "message", message);
    }

    private static void ack(Peer peer, String name, String msgid, JSONObject payload) {
        if (peer.socket.isOpen()) {
            peer.socket.send(Server.obj("msgid", msgid, "", name + "|ack", "msg", payload).toString());
        }
    }
}
