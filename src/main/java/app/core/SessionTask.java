package app.core;

import java.util.ArrayList;

/**
 * Start (kind 1) and end (kind 0) of the work of a {@link CallSession} on its worker thread. At the
 * start the session gets its orientation tracker, its file store (the recordings the viewers ask
 * for) and its camera: the camera client ({@link CallComponent}) binds the camera service and the
 * camera's frames come to the call. At the end the camera is let go, every camera session is
 * closed, the peer count goes to zero and the call state watcher stops.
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
            if (s.fileStore == null) {
                s.fileStore = new DriveFileStore(s.context);
                s.scheduler = s.fileStore;
            }
            // The turned camera frames also go to the call's own sink; nothing records them here.
            if (s.sink == null) {
                s.sink = frame -> {
                };
            }
            if (s.callComponent != null && s.cameraClient == null) {
                s.cameraClient = s.callComponent;
                s.callComponent.start();
            }
            return;
        }
        if (s.cameraClient != null) {
            s.cameraClient.stop();
            s.cameraClient = null;
        }
        for (CameraSession2 camera : new ArrayList<>(s.sessions)) {
            camera.close();
            if (camera.channel != null) {
                camera.channel.disconnect(null, null);
            }
        }
        s.sessions.clear();
        s.updateCount(0);
        if (s.stateWatcher != null) {
            s.stateWatcher.stop();
        }
    }
}
