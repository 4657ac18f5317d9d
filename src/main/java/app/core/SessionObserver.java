package app.core;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Content observer of the streaming service (kind 1), called on the session's worker thread: a
 * change of the observed settings shows the current number of peers again in the notification.
 */
public class SessionObserver extends ContentObserver {
    public final CallSession session;
    public final int kind;

    public SessionObserver(CallSession session, Handler handler, int kind) {
        super(handler);
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.session.updateCount(this.session.sessions.size());
    }
}
