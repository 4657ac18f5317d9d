package app.core;

import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;

/**
 * Observer of the data channel of a peer session. Each text message (the JSON envelope written by
 * {@link PeerSession2#sendMessage}) is handled on the session's thread: a message with a
 * registered handler goes to it; an answer goes to the request waiting under its name and message
 * id (its timeout is cancelled); a request nobody handles is answered with an error.
 */
public final class ChannelObserver implements DataChannel.Observer {
    public final PeerSession2 session;

    public ChannelObserver(PeerSession2 session) {
        this.session = session;
    }

    @Override
    public void onBufferedAmountChange(long previousAmount) {
    }

    /**
     * The channel opened: the session is connected; it greets the other phone with "hello" (its
     * app version), whose arrival there completes the connection (PingResponseHandler kind 1).
     * The channel closed while the session still uses it: the link to the other phone dropped and
     * the session ends ({@link CameraSession#callback}).
     */
    @Override
    public void onStateChange() {
        this.session.handler.post(() -> {
            PeerSession2 s = this.session;
            DataChannel channel = s.dataChannel;
            if (channel == null) {
                return;
            }
            DataChannel.State state;
            try {
                state = channel.state();
            } catch (IllegalStateException disposed) {
                return;
            }
            if (!(s instanceof CameraSession)) {
                return;
            }
            CameraSession session = (CameraSession) s;
            if (state == DataChannel.State.OPEN && session.connectedAt == null) {
                session.connectedAt = SystemClock.elapsedRealtime();
                JSONObject hello = new JSONObject();
                try {
                    android.content.pm.PackageInfo pkg = packageInfo();
                    hello.put("versionInt", pkg == null ? 0 : pkg.versionCode);
                    hello.put("versionString", pkg == null ? "" : pkg.versionName);
                } catch (JSONException ignored) {
                }
                session.send("hello", hello);
            } else if (state == DataChannel.State.CLOSED && session.connection.peerWrapper == session
                    && session.callback != null) {
                session.connection.handler.post(new DispatchRunnable(1, session));
            }
        });
    }

    private static android.content.pm.PackageInfo packageInfo() {
        android.content.Context app = android.app.ActivityThread.currentApplication();
        try {
            return app == null ? null : app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public void onMessage(DataChannel.Buffer buffer) {
        if (buffer.binary) {
            return;
        }
        ByteBuffer data = buffer.data;
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        String text = new String(bytes, StandardCharsets.UTF_8);
        this.session.handler.post(() -> dispatch(text));
    }

    private void dispatch(String text) {
        JSONObject envelope;
        try {
            envelope = new JSONObject(text);
        } catch (JSONException e) {
            return;
        }
        PeerSession2 s = this.session;
        String name = envelope.optString("");
        String messageId = envelope.optString("msgid");
        long fromId = envelope.optLong("fromid");
        String fromType = envelope.optString("fromtype");
        if (s.remoteId == 0L) {
            s.remoteId = fromId;
        }
        Object payload = envelope.opt("msg");
        PluginCall call = new PluginCall(name, messageId, payload);

        ListenerType handler = (ListenerType) s.handlers.get(name);
        if (handler != null) {
            handler.handle(call);
            return;
        }
        ListenerBinding waiting = (ListenerBinding) s.pendingRequests.remove(name + ":" + messageId);
        if (waiting != null) {
            s.handler.removeCallbacksAndMessages(waiting.key);
            if (waiting.listener != null) {
                waiting.listener.handle(call);
            }
            return;
        }
        if (name.endsWith("|req")) {
            s.sendError(fromId, fromType, messageId);
        }
    }
}
