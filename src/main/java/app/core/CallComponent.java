package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler of the streaming service's worker thread for the call's own messages: a message's
 * callback runs on the worker thread; a plain message asks for the peer count to be shown again.
 */
public class CallComponent extends Handler {
    public final CallSession session;
    public final WifiDirectService service;

    public CallComponent(CallSession session, WifiDirectService service, Looper looper) {
        super(looper);
        this.session = session;
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        this.session.updateCount(this.session.sessions.size());
    }
}
