package app.core;

import java.util.ArrayList;

/**
 * Start (kind 1) and end (kind 0) of the work of a {@link CallSession} on its worker thread. At the
 * start the session gets its orientation tracker; at the end every camera session is closed, the
 * peer count goes to zero and the call state watcher stops.
 */
public final class SessionTask implements Runnable {
    public final CallSession session;
    public final int kind;

    public SessionTask(CallSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        CallSession s = this.session;
        if (this.kind == 1) {
            if (s.orientation == null) {
                s.orientation = new OrientationTracker(s.context);
            }
            return;
        }
        for (CameraSession2 camera : new ArrayList<>(s.sessions)) {
            camera.close();
        }
        s.sessions.clear();
        s.updateCount(0);
        if (s.stateWatcher != null) {
            s.stateWatcher.stop();
        }
    }
}
