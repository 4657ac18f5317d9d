/*
 * Runs one of two jobs on a SocketClient's session, chosen by action. Action 0 flushes every
 * pending request. For each one it runs the timeout callback when one is set and removes its
 * handler messages, then it empties the map. If the connection's camera session is missing or its
 * channel is not open, it also posts a DispatchRunnable with code 0 to the connection's handler.
 * Any other action zeroes the session's send and receive timestamps and sends an "auth" request
 * carrying the configured systemId and token.
 */
package app.core;

import android.os.Handler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class ActionRunnable implements Runnable {

    /**
     * 0 selects the pending-request flush; every other value selects the auth request.
     */
    public final int action;
    public final SocketClient thisConf;

    public ActionRunnable(final SocketClient thisConf, final int action) {
        this.action = action;
        this.thisConf = thisConf;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                final PeerSession session = thisConf.session;
                final HashMap pendingResponses = session.pendingResponses;
                Iterator it = pendingResponses.entrySet().iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    if (!hasNext) break;
                    Object next = it.next();
                    Map.Entry entry = (Map.Entry) next;
                    PeerSession.Pending request = (PeerSession.Pending) entry.getValue();
                    // Each request's failure callback runs (as on a timeout) and its queued handler
                    // messages are removed by token. The map is cleared after iteration so the iterator is
                    // never invalidated.
                    if (request.timeout != null) {
                        request.timeout.applyWindowFlags();
                    }
                    Handler handler = session.handler;
                    Object token = request.token;
                    handler.removeCallbacksAndMessages(token);
                }
                pendingResponses.clear();

                final RtcConnection rtcConnection = session.connection;
                CameraSession peerWrapper = rtcConnection.peerWrapper;
                // The null test comes first, so isChannelOpen is never called on a missing
                // wrapper.
                if (peerWrapper == null || !(peerWrapper.isChannelOpen())) {
                    rtcConnection.handler.post(new DispatchRunnable(0, session));
                }
                break;
            default:
                final PeerSession authSession = thisConf.session;
                authSession.lastSentAt = 0;
                authSession.lastReceivedAt = 0;
                final long systemId = authSession.connection.config.systemId;
                final String token2 = authSession.connection.config.token;
                WebRtcSignalHandler signalHandler = new WebRtcSignalHandler(authSession, 0);
                FlagApplier flagApplier = new FlagApplier(authSession, 0);
                final JSONObject obj = new JSONObject();
                try {
                    obj.put("systemId", systemId);
                    obj.put("token", token2);
                } catch (Exception e) {}

                // A failed put above is swallowed, so the request still goes out with whatever
                // fields were added. A WebRtcSignalHandler and a FlagApplier on the same session
                // are passed as its two callbacks.
                authSession.sendRequest("auth", obj, signalHandler, flagApplier);

                return;
        }
    }
}
