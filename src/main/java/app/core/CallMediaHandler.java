package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler of the streaming service's worker thread for the call's media messages (kind 1); a
 * message's callback runs on the worker thread, a plain message asks for the peer count to be
 * shown again.
 */
public class CallMediaHandler extends Handler {
    public final CallSession session;
    public final WifiDirectService service;
    public final int kind;

    public CallMediaHandler(CallSession session, WifiDirectService service, Looper looper, int kind) {
        super(looper);
        this.session = session;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        this.session.updateCount(this.session.sessions.size());
    }
}
