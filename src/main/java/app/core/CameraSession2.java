package app.core;

import java.util.ArrayList;

/**
 * One viewer connected to this camera phone (device side of a WebRTC call): its peer connection
 * and RPC channel, what it is sent (video, audio), its video sink, the recording playback it
 * controls and the tasks queued for it.
 */
public class CameraSession2 {
    /** The call service state this viewer belongs to. */
    public CallSession callSession;
    /** Same as {@link #callSession}. */
    public CallSession core;
    /** Peer connection to the viewer (tracks and video source). */
    public RtcConnection connection;
    /** RPC channel over the connection's data channel. */
    public RemoteRpcChannel channel;
    /** Playback of recordings for this viewer. */
    public MediaControllerWrapper mediaController;
    /** Sink the viewer's video goes through. */
    public ListenerRegistry2 videoSink;
    /** The object this session was made for (the camera session that owns the connection). */
    public Object target;
    /** Handler owner the scheduled tasks are posted on. */
    public Host2 host;

    /** The viewer as the device information lists it (its request's address and name). */
    public ClientInfo client;
    /** Id of the request that opened the session. */
    public String requestId;
    /** Id of this viewer at the motion sensor and at the perma-recorder. */
    public String sensorId;
    public String recorderId;
    /** Recording being played, or null. */
    public Object recordingTask;
    /**
     * Recordings listed for the viewer by its last list request. The decompiled callers use three
     * names for it (current, lastResult, pendingResult); they must agree on one.
     */
    public ActionResult current;
    public ActionResult lastResult;
    public ActionResult pendingResult;

    /**
     * Scheduled tasks of the viewer (its downloads); {@link ScheduledTask2} takes its serial from {@link #nextSerial}.
     * The callers name the list tasks (cancel) and pendingTasks (download-start, -cancel): one list.
     */
    public final ArrayList tasks = new ArrayList();
    public final ArrayList pendingTasks = this.tasks;
    public int nextSerial;

    public boolean videoEnabled;
    public boolean audioEnabled;
    /** True while the recording player's frames are sent to the viewer. */
    public boolean sending;
    /** True while the camera's frames and sound are sent to the viewer. */
    public boolean active;
    public boolean closed;
    /** Size of the frames the viewer's video sink receives; 0 until the first frame. */
    public int frameWidth;
    public int frameHeight;

    public CameraSession2(CallSession callSession, RtcConnection connection) {
        this.callSession = callSession;
        this.core = callSession;
        this.connection = connection;
    }

    /** The recording player's video ("videoplayer-stream-enable") goes to the viewer or not. */
    public final void setVideoEnabled(boolean enabled) {
        this.videoEnabled = enabled;
        this.sending = enabled;
    }

    /** The camera's video and sound ("camera-stream-enable") go to the viewer or not. */
    public final void setAudioEnabled(boolean enabled) {
        this.audioEnabled = enabled;
        this.active = enabled;
    }

    /**
     * Ends the recording played for the viewer ("videoplayer-end"), then runs {@code callback} on
     * the call's executor, unless the session is closed.
     */
    public final void addCallback(CallbackTask callback) {
        if (this.closed) {
            return;
        }
        if (this.mediaController != null) {
            this.mediaController.release();
        }
        CallSession call = this.callSession;
        if (call != null && call.executor != null) {
            call.executor.execute(callback);
        } else {
            callback.run();
        }
    }

    /** Ends the session: stops sending and cancels the queued tasks. */
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        if (this.mediaController != null) {
            this.mediaController.release();
        }
        setVideoEnabled(false);
        setAudioEnabled(false);
        for (Object task : new ArrayList<Object>(this.tasks)) {
            ((ScheduledTask2) task).cancel();
        }
        this.tasks.clear();
        this.pendingTasks.clear();
    }
}
