/*
 * Reacts to a plugin call's response for a CameraSession, with kind choosing the handling. Kind 0
 * ignores the response. Kind 1 treats the data as a version reply, stamps the session's last
 * response time and schedules a MultiTypeHolder on the connection clock. Any other kind answers a
 * ping with an empty JSON object sent to the call's callbackId, schedules a Dispatcher2 carrying
 * the peer's local address, then increments the connection's lastEventTime.
 */
package app.core;

import android.os.SystemClock;

import org.json.JSONObject;

public final class PingResponseHandler implements ResponseCallback {
    public final CameraSession owner;
    public final int kind;

    public PingResponseHandler(CameraSession session, int kind) {
        this.kind = kind;
        this.owner = session;
    }

    @Override // app.core.ResponseCallback
    public final void onResponse(PluginCall call) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                Object obj = call.data;
                CameraSession session = this.owner;
                JSONObject info = (JSONObject) obj;
                info.optInt("versionInt");
                info.optString("versionString");
                // elapsedRealtime counts from boot and ignores wall-clock changes, so later
                // comparisons against this time stay valid across clock adjustments.
                session.lastResponseTime = SystemClock.elapsedRealtime();
                RtcConnection connection = session.connection;
                session.schedule(new MultiTypeHolder(15, session), connection.clock);
                return;
            default:
                CameraSession pingSession = this.owner;
                JSONObject reply = new JSONObject();
                pingSession.sendTo((String) call.callbackId, "ping", reply);
                // Falls back to "<no-remote-addr>" when the data object has no localAddr key.
                String localAddr = ((JSONObject) call.data).optString("localAddr", "<no-remote-addr>");
                Dispatcher2 dispatcher = new Dispatcher2(10, pingSession, localAddr, false);
                RtcConnection pingConnection = pingSession.connection;
                pingSession.schedule(dispatcher, pingConnection.clock);
                // Incremented only after the dispatcher is scheduled.
                pingConnection.lastEventTime++;
                return;
        }
    }

    private final void handleCall(PluginCall call) {
    }
}
