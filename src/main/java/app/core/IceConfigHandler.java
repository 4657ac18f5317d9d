/*
 * Handles the signalling reply that carries ICE server settings for a peer session. If there is no
 * peer wrapper, the reply is an error or the payload is null, it reports an error to the session
 * and stops. Otherwise it stores the peer id and parses the url of each "ices" entry into STUN,
 * TURN-UDP and TURN-TCP lists held by the connection, then gives the wrapper its local and remote
 * ids. If the connection context has toggle flags, it sends a "hello" carrying those flags, calls
 * connect with the servers of the enabled kinds, and only then calls onPeerReady.
 */
package app.core;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.PeerConnection;

/**
 * The constructor sets both fields, and startTime later becomes the peer wrapper's local id.
 */
public final class IceConfigHandler implements SignalListener {
    public final PeerSession session;
    public final long startTime;

    public IceConfigHandler(PeerSession session, long startTime) {
        this.session = session;
        this.startTime = startTime;
    }

    @Override // app.core.SignalListener
    public final void onMessage(MotionSensorStatus event) {
        PeerSession session = this.session;
        RtcConnection callSignaller = session.connection;
        // This check comes before the payload is read, so without a peer wrapper even an error
        // payload is reported only as this fixed code.
        if (callSignaller.peerWrapper == null) {
            session.reportError(536879108);
            return;
        }
        JSONObject payload = (JSONObject) event.payload;
        if (payload != null) {
            boolean error = payload.optBoolean("error", false);
            int errorCode = payload.optInt("errorCode", -1);
            if (error) {
                // Only the first failure is recorded: if the session already has one, a later
                // error payload does not overwrite errorCode and is not reported again, but
                // processing still stops.
                if (session.failure == null) {
                    session.errorCode = errorCode;
                    session.reportError(536875013);
                }
                return;
            }
            // A missing peerId becomes 0, and it is stored on the session before any url is
            // parsed, so it is kept even if every ices entry is skipped.
            long peerId = payload.optLong("peerId", 0L);
            JSONArray ices = payload.optJSONArray("ices");
            session.peerId = peerId;
            // These three lists belong to the connection and are only appended to here, so new
            // servers are added after whatever the lists already hold.
            ArrayList<PeerConnection.IceServer> tcpServers = callSignaller.remoteTracks;
            ArrayList<PeerConnection.IceServer> stunServers = callSignaller.receivers;
            ArrayList<PeerConnection.IceServer> udpServers = callSignaller.pendingCandidates;
            if (ices != null) {
                for (int i = 0; i < ices.length(); i++) {
                    JSONObject iceConfig = ices.optJSONObject(i);
                    if (iceConfig != null) {
                        String url = iceConfig.optString("url");
                        // One dispatcher is built for each entry from that entry's JSON and
                        // applied to every IceServer builder made from it, including both builders
                        // of a split TURN url.
                        ConsumerDispatcher2 serverBuilder = new ConsumerDispatcher2(8, iceConfig);
                        ArrayList<Pair<String, String>> params = new ArrayList<>();
                        StringBuilder token = new StringBuilder();
                        int length = url.length();
                        String paramKey = null;
                        String scheme = null;
                        String host = null;
                        Integer port = null;
                        // Parses scheme:host[:port][?key=value&...]; states 1: scheme, 2: host, 3: port, 4: parameters
                        int state = 1;
                        // position indexes the chars of url and moves forward once per pass; a
                        // pass with position equal to length lets the active branch finish its
                        // last token.
                        int position = 0;
                        while (true) {
                            // The branches are chosen by step's result: one collects the scheme up
                            // to the first ':', one the host up to ':' or '?', one the port up to
                            // '?', and one the key=value pairs split on '&'.
                            int index = DialogUtils2.step(state);
                            boolean complete = false;
                            if (index == 0) {
                                // A url with no ':' ends here without complete being set, so the
                                // entry gives no server.
                                if (position == length) {
                                    break;
                                }
                                int codePoint = url.codePointAt(position);
                                if (codePoint == Character.codePointAt(":", 0)) {
                                    scheme = token.toString();
                                    token = new StringBuilder();
                                    state = 2;
                                } else {
                                    token.append(new String(Character.toChars(codePoint)));
                                }
                            } else if (index == 1) {
                                if (position == length) {
                                    // Reaching the end while reading the host means there is no
                                    // port and no parameters; for example "stun:h" gives scheme
                                    // "stun", host "h" and port null.
                                    host = token.toString();
                                    complete = true;
                                } else {
                                    int codePoint = url.codePointAt(position);
                                    if (codePoint == Character.codePointAt(":", 0)) {
                                        host = token.toString();
                                        token = new StringBuilder();
                                        state = 3;
                                    } else if (codePoint == Character.codePointAt("?", 0)) {
                                        host = token.toString();
                                        token = new StringBuilder();
                                        state = 4;
                                    } else {
                                        token.append(new String(Character.toChars(codePoint)));
                                    }
                                }
                            } else if (index == 2) {
                                // An unparsable port skips this server
                                if (position == length) {
                                    // An empty port, as in "turn:h:", also fails parseInt, so the
                                    // entry is skipped.
                                    try {
                                        port = Integer.parseInt(token.toString());
                                    } catch (NumberFormatException e) {
                                        break;
                                    }
                                    complete = true;
                                } else {
                                    int codePoint = url.codePointAt(position);
                                    if (codePoint == Character.codePointAt("?", 0)) {
                                        try {
                                            port = Integer.parseInt(token.toString());
                                        } catch (NumberFormatException e) {
                                            break;
                                        }
                                        token = new StringBuilder();
                                        state = 4;
                                    } else {
                                        token.append(new String(Character.toChars(codePoint)));
                                    }
                                }
                            } else if (index == 3) {
                                if (position == length) {
                                    // A trailing key with no '=' leaves paramKey null, so its text
                                    // is dropped; for example "?a=1&b" keeps only (a,1).
                                    if (paramKey != null) {
                                        params.add(new Pair<>(paramKey, token.toString()));
                                    }
                                    complete = true;
                                } else {
                                    int codePoint = url.codePointAt(position);
                                    if (codePoint == Character.codePointAt("=", 0)) {
                                        paramKey = token.toString();
                                        token = new StringBuilder();
                                    } else if (codePoint == Character.codePointAt("&", 0)) {
                                        // Each '&' closes the current pair and clears the key for
                                        // the next one.
                                        params.add(new Pair<>(paramKey, token.toString()));
                                        token = new StringBuilder();
                                        paramKey = null;
                                    } else {
                                        token.append(new String(Character.toChars(codePoint)));
                                    }
                                }
                            }
                            // complete is set only at the end of the url, so servers are made once
                            // per entry and the break then moves on to the next entry.
                            if (complete) {
                                // startsWith also matches "stuns" and "turns", and any other
                                // scheme creates nothing; STUN servers and TURN servers with an
                                // explicit transport reuse the original url string unchanged.
                                if (scheme.startsWith("stun")) {
                                    PeerConnection.IceServer.Builder stunServerBuilder = PeerConnection.IceServer.builder(url);
                                    serverBuilder.accept(stunServerBuilder);
                                    stunServers.add(stunServerBuilder.createIceServer());
                                } else if (scheme.startsWith("turn")) {
                                    // Only the first transport parameter counts; for example
                                    // "turn:h:3478?transport=tcp" goes to the TCP list as it is,
                                    // and a value other than udp or tcp adds no server.
                                    Iterator<Pair<String, String>> paramIterator = params.iterator();
                                    String transportVal = null;
                                    while (true) {
                                        if (!paramIterator.hasNext()) {
                                            break;
                                        }
                                        Pair<String, String> param = paramIterator.next();
                                        if (param.first.equals("transport")) {
                                            transportVal = param.second;
                                            break;
                                        }
                                    }
                                    // Without a transport parameter, the url is rebuilt twice from
                                    // scheme, host, port and the parsed params, once with
                                    // transport=udp and once with transport=tcp, giving one server
                                    // in each TURN list.
                                    if (transportVal == null) {
                                        IceUrlBuilder udpBuilder = new IceUrlBuilder(4);
                                        udpBuilder.scheme = scheme;
                                        udpBuilder.host = host;
                                        udpBuilder.port = port;
                                        udpBuilder.addParam("transport", "udp");
                                        paramIterator = params.iterator();
                                        while (true) {
                                            if (!paramIterator.hasNext()) {
                                                break;
                                            }
                                            Pair<String, String> param = paramIterator.next();
                                            udpBuilder.addParam(param.first, param.second);
                                        }
                                        PeerConnection.IceServer.Builder udpServerBuilder2 = PeerConnection.IceServer.builder(udpBuilder.toString());
                                        serverBuilder.accept(udpServerBuilder2);
                                        udpServers.add(udpServerBuilder2.createIceServer());
                                        IceUrlBuilder tcpBuilder = new IceUrlBuilder(4);
                                        tcpBuilder.scheme = scheme;
                                        tcpBuilder.host = host;
                                        tcpBuilder.port = port;
                                        tcpBuilder.addParam("transport", "tcp");
                                        paramIterator = params.iterator();
                                        while (true) {
                                            if (!paramIterator.hasNext()) {
                                                break;
                                            }
                                            Pair<String, String> param = paramIterator.next();
                                            tcpBuilder.addParam(param.first, param.second);
                                        }
                                        PeerConnection.IceServer.Builder tcpServerBuilder2 = PeerConnection.IceServer.builder(tcpBuilder.toString());
                                        serverBuilder.accept(tcpServerBuilder2);
                                        tcpServers.add(tcpServerBuilder2.createIceServer());
                                    } else if (transportVal.equals("udp")) {
                                        PeerConnection.IceServer.Builder udpServerBuilder = PeerConnection.IceServer.builder(url);
                                        serverBuilder.accept(udpServerBuilder);
                                        udpServers.add(udpServerBuilder.createIceServer());
                                    } else if (transportVal.equals("tcp")) {
                                        PeerConnection.IceServer.Builder tcpServerBuilder = PeerConnection.IceServer.builder(url);
                                        serverBuilder.accept(tcpServerBuilder);
                                        tcpServers.add(tcpServerBuilder.createIceServer());
                                    }
                                }
                                break;
                            }
                            position++;
                        }
                    }
                }
            }
            for (PeerConnection.IceServer s : stunServers) {
                s.toString();
            }
            for (PeerConnection.IceServer s : udpServers) {
                s.toString();
            }
            for (PeerConnection.IceServer s : tcpServers) {
                s.toString();
            }
            // The ids are set on the wrapper even when the toggles are missing and the method
            // returns without connecting.
            PeerSession2 callP2PWrapper = callSignaller.peerWrapper;
            long callId = this.startTime;
            callP2PWrapper.localId = callId;
            callP2PWrapper.remoteId = peerId;
            ChannelOptions callContext2 = callSignaller.context;
            ToggleFlags toggles = (ToggleFlags) callContext2.toggles;
            // Without toggle flags, no hello is sent and connect is not called.
            if (toggles != null) {
                boolean useStun = toggles.visible;
                boolean useTurnUdp = toggles.active;
                boolean useTurnTcp = toggles.loaded;
                boolean useRelayOnly = toggles.ready;
                JSONObject json = new JSONObject();
                // JSONObject.put declares a checked JSONException, and if it is thrown the
                // remaining keys stay unset but hello is still sent.
                try {
                    json.put("useStun", useStun);
                    json.put("useTurnUdp", useTurnUdp);
                    json.put("useTurnTcp", useTurnTcp);
                    json.put("useRelayOnly", useRelayOnly);
                } catch (Exception e) {
                }
                // hello is sent before connect and carries the same four flags that choose the
                // server kinds and the relay mode below.
                session.send("hello", json);
                // Servers are combined in the order STUN, TURN-UDP, TURN-TCP, each kind only if
                // its flag is on, so with all three flags off connect receives an empty list.
                ArrayList<PeerConnection.IceServer> allPeers = new ArrayList<>();
                ToggleFlags enabledServices = (ToggleFlags) callContext2.toggles;
                if (enabledServices.visible) {
                    allPeers.addAll(stunServers);
                }
                if (enabledServices.active) {
                    allPeers.addAll(udpServers);
                }
                if (enabledServices.loaded) {
                    allPeers.addAll(tcpServers);
                }
                for (PeerConnection.IceServer s : allPeers) {
                    s.toString();
                }
                boolean relayOnly = enabledServices.ready;
                callSignaller.peerWrapper.connect(allPeers, callContext2.secure, relayOnly);
                // onPeerReady is called only after connect has been given the servers.
                callSignaller.onPeerReady(callSignaller.peerWrapper);
                return;
            }
            return;
        }
        // This point is reached only when the payload is null.
        session.reportError(536875009);
    }
}
