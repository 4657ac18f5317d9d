package app.core;

import java.util.ArrayList;

/**
 * Start (kind 1) and end (kind 0) of the work of a {@link CallSession} on its worker thread. At the
 * start the session gets its orientation tracker, its event log and file store (the events and
 * recordings the viewers ask for) and its camera: the camera client ({@link CallComponent}) binds the camera service and the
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
            if (s.recordings == null) {
                // The events of this phone's event log, asked for by the viewers (event-list-get).
                AlarmController events = new AlarmController(s.context.getApplicationContext(), AlarmController.KIND_EVENTS);
                events.startThread();
                s.eventLog = events;
                s.recordings = (before, count, tags, consumer, executor) -> events.enqueue(before, count, (java.util.ArrayList) tags,
                        (ok, items) -> ((java.util.function.BiConsumer) consumer).accept(ok, items), (TaskExecutor) executor);
            }
            if (s.fileStore == null) {
                s.fileStore = new DriveFileStore(s.context);
                s.scheduler = s.fileStore;
            }
            // The turned camera frames also go to the call's sink, which takes the screen captures.
            if (s.sink == null) {
                s.sink = new CaptureSink(s);
            }
            // The motion sensor's client: viewers' settings go to the running sensor.
            if (s.motionSensor == null) {
                CallMotionClient motion = new CallMotionClient(s, s.workerLooper);
                motion.start();
                s.motionSensor = motion;
            }
            // The permanent recorder's client, likewise.
            if (s.permaRecorder == null) {
                CallPermaClient perma = new CallPermaClient(s, s.workerLooper);
                perma.start();
                s.permaRecorder = perma;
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
        if (s.motionSensor instanceof CallMotionClient) {
            ((CallMotionClient) s.motionSensor).unregister();
            s.motionSensor = null;
        }
        if (s.permaRecorder instanceof CallPermaClient) {
            ((CallPermaClient) s.permaRecorder).unregister();
            s.permaRecorder = null;
        }
        if (s.eventLog != null) {
            s.eventLog.stopThread();
            s.eventLog = null;
            s.recordings = null;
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
