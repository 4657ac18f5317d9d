package app.core;

import android.os.Looper;

/**
 * Handler of the streaming service's worker thread for the call's media messages (kind 1): the
 * same handler as {@link CallStreamHandler}; a message's callback runs on the worker thread, a
 * plain message asks for the peer count to be shown again.
 */
public class CallMediaHandler extends CallStreamHandler {
    public CallMediaHandler(CallSession session, WifiDirectService service, Looper looper, int kind) {
        super(session, service, looper, kind);
    }
}
