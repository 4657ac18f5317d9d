package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.json.JSONObject;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoFrame;

/**
 * Connection to one shared camera device on the remote (viewer) side. The {@link
 * RecordingRepository} keeps one per device of the share list and updates its state from each
 * list answer; the manager opens a {@link DeviceSession} to the device when asked, and the
 * recording, thumbnail and download tasks talk to the device through that session.
 */
public class RtcManager {
    /** Key of the signaling server address in the REST API settings. */
    public static final String KEY_SIGNALING_URL = "signaling_url";
    /** Time a device session waits for the peer before it gives up. */
    public static final long SESSION_TIMEOUT_MS = 30000L;
    /** Interval of the screen capture requests while the session is connected. */
    public static final long SCREEN_CAPTURE_INTERVAL_MS = 1000L;

    public final Application application;
    public final Looper looper;
    public final PeerConnectionFactory factory;
    /** Id of the device; {@link #timeoutMs} is the same value. */
    public final long id;
    public final long timeoutMs;
    public final AccountInfo accountInfo;
    public final DriveFileStore fileStore;
    public final TaskExecutor executor;
    public final Handler handler;
    /** Tags the scheduled reconnect callback. */
    public final Object callbackToken = new Object();
    /** Tags the scheduled screen capture requests. */
    public final Object lock = new Object();
    public final long createdAt;

    /** Listener of the repository for this device. */
    public TaggedHolder3 listener;

    // The device's entry of the last system list answer (DispatchTask2 copies it under these
    // names): display name, signaling address (wsUrl), last update on the server, whether it is
    // linked (has a push token, so it can be woken), whether this account owns it, the owner's
    // name and the share id (0 when owned).
    public String roomName;
    public String stateName;
    public java.time.Instant lastResetTime;
    public boolean closed;
    public boolean failed;
    public String lastError;
    public long startTime;
    /** The last connection attempt failed. */
    public boolean attemptFailed;

    /** Open session to the device, or null. */
    public DeviceSession session;
    /** Time of the last connection attempt, 0 before the first. */
    public long lastAttemptTime;
    /** Downloads of recordings from the device ({@link DownloadState}s). */
    public final ArrayList<DownloadState> transfers = new ArrayList<>();

    // Screen capture.
    public Integer cachedWidth;
    public Integer cachedHeight;
    public boolean capturing;
    /** The camera state the device last reported (null: not yet), given to new listeners. */
    public Integer cameraStatus;
    public Integer cameraOrientation;
    public CameraSettings cameraSettings;
    public CameraCapabilities cameraCapabilities;
    /** The motion sensor's and the permanent recorder's state and settings (each change merged in). */
    public Boolean motionSensorEnabled;
    public final MotionSensorSettings motionSensorSettings = new MotionSensorSettings();
    public Boolean permaRecorderEnabled;
    public final TaggedHolder2 permaRecorderSettings = new TaggedHolder2(7, false);
    /** The newest screen capture of the device, or null. */
    public android.graphics.Bitmap thumbnail;
    /** True while a screen shows the device's live video: the device is asked to send it. */
    public boolean streaming;
    /** Gets the state and frames of the session; by default they go to {@link #listener}. */
    public FrameCallbacks callbackHolder = new FrameCallbacks() {
        @Override
        public void dispatchState(int state) {
            if (state == 3) {
                onConnected();
            } else if (state == 2 && RtcManager.this.session != null && RtcManager.this.session.state == 2) {
                // The session is over; the next start makes a new one.
                RtcManager.this.session = null;
            }
            if (RtcManager.this.listener != null) {
                RtcManager.this.listener.onStateB(state);
            }
        }

        @Override
        public void dispatchFrame(VideoFrame frame) {
            if (RtcManager.this.listener != null) {
                RtcManager.this.listener.onFrame(frame);
            } else {
                frame.release();
            }
        }

        @Override
        public void dispatchResume() {
            if (RtcManager.this.listener != null) {
                RtcManager.this.listener.onStateB(-1);
            }
        }
    };

    /** Receives the session state and the captured frames of the device. */
    public interface FrameCallbacks {
        void dispatchState(int state);

        void dispatchFrame(VideoFrame frame);

        void dispatchResume();
    }

    public RtcManager(Application application, Looper looper, PeerConnectionFactory factory, long id, AccountInfo accountInfo, DriveFileStore fileStore) {
        this.application = application;
        this.looper = looper;
        this.factory = factory;
        this.id = id;
        this.timeoutMs = id;
        this.accountInfo = accountInfo;
        this.fileStore = fileStore;
        this.executor = new TaskExecutor(looper, false);
        this.handler = new Handler(looper);
        this.createdAt = SystemClock.elapsedRealtime();
    }

    /** The repository whose listeners follow this device, or null. */
    public RecordingRepository repository() {
        TaggedHolder3 holder = this.listener;
        if (holder == null || !(holder.owner instanceof MultiRoleAdapter)) {
            return null;
        }
        Object target = ((MultiRoleAdapter) holder.owner).target;
        return target instanceof RecordingRepository ? (RecordingRepository) target : null;
    }

    /** True while the session to the device is connected. */
    public boolean isConnected() {
        return this.session != null && this.session.state == 3;
    }

    /**
     * A device whose last connection attempt failed and that has not been updated on the server
     * since is stale: connecting again would fail the same way.
     */
    public boolean isStale() {
        return this.attemptFailed && this.lastAttemptTime != 0L && this.lastResetTime != null
                && this.lastResetTime.toEpochMilli() <= this.lastAttemptTime;
    }

    /**
     * Opens a session to the device. {@code restart} drops a session that is still open;
     * {@code enableAudio} turns the local microphone track on; {@code notifyState} reports the
     * new state to {@link #callbackHolder}.
     */
    public void startConnection(boolean restart, boolean enableAudio, boolean notifyState) {
        if (this.session != null) {
            if (!restart) {
                return;
            }
            disconnect();
        }
        String url = signalingUrl();
        if (url.isEmpty()) {
            return;
        }
        this.lastAttemptTime = System.currentTimeMillis();
        DeviceSession created = new DeviceSession(this, this.application, this.looper, this.factory, url,
                this.accountInfo, SESSION_TIMEOUT_MS, new ToggleFlags());
        created.listener = new TypedHolder(0, this);
        this.session = created;
        created.connect();
        if (enableAudio) {
            created.enableAudio();
        }
        if (notifyState && this.callbackHolder != null) {
            this.callbackHolder.dispatchState(created.state);
        }
    }

    /** Closes the session and stops the capture requests and the reconnect callback. */
    public void disconnect() {
        this.handler.removeCallbacksAndMessages(this.lock);
        this.handler.removeCallbacksAndMessages(this.callbackToken);
        this.capturing = false;
        DeviceSession old = this.session;
        this.session = null;
        if (old != null) {
            old.disconnect(null, null);
        }
    }

    /** Asks the device for screen captures while the session stays connected. */
    public void startScreenCapture() {
        this.capturing = true;
        this.handler.removeCallbacksAndMessages(this.lock);
        requestScreenCapture();
    }

    private void requestScreenCapture() {
        if (!this.capturing || !isConnected() || this.session.socket == null) {
            this.capturing = false;
            return;
        }
        JSONObject args = new JSONObject();
        this.session.socket.sendRequest("screencapture-do", args, null, NO_ANSWER, (int) SESSION_TIMEOUT_MS);
        this.handler.postAtTime(this::requestScreenCapture, this.lock,
                SystemClock.uptimeMillis() + SCREEN_CAPTURE_INTERVAL_MS);
    }

    /**
     * Asks the device to send its live video (camera-stream-enable) or to stop; kept for
     * reconnects. With the video the device's camera state is asked for too.
     */
    public void setStreaming(boolean enabled) {
        this.streaming = enabled;
        if (isConnected() && this.session.socket != null) {
            if (enabled) {
                requestCameraState();
            }
            JSONObject args = new JSONObject();
            try {
                args.put("enable", enabled);
            } catch (org.json.JSONException ignored) {
            }
            this.session.socket.request("camera-stream-enable", args, null, NO_ANSWER, (int) SESSION_TIMEOUT_MS);
        }
    }

    /** The session is connected: a live video that a screen wants is asked for again. */
    private void onConnected() {
        if (this.streaming) {
            setStreaming(true);
        }
    }

    /**
     * Asks the device for its camera state (status, orientation, settings, capabilities); each
     * answer goes to the listeners as the matching notification does.
     */
    private void requestCameraState() {
        CameraSession socket = this.session.socket;
        String[] requests = {"camerastatus-get", "orientation-get", "camerasettings-get", "camerascapabilities-get"};
        int[] notifications = {6, 7, 8, 9};
        for (int i = 0; i < requests.length; i++) {
            CameraCommandHandler2 handler = new CameraCommandHandler2(this.session, notifications[i]);
            ListenerType answer = call -> {
                JSONObject reply = call.payload instanceof JSONObject ? (JSONObject) call.payload : new JSONObject();
                if (reply.optBoolean("error", false)) {
                    return;
                }
                JSONObject data = reply.optJSONObject("data");
                handler.handle(new PluginCall(call.name, (String) call.callId, data != null ? data : reply));
            };
            socket.request(requests[i], new JSONObject(), answer, NO_ANSWER, (int) SESSION_TIMEOUT_MS);
        }
    }

    /** Timeout action of the requests whose answer nobody waits for. */
    private static final CallbackType NO_ANSWER = () -> {
    };

    /**
     * Signaling address of the device: its wsUrl from the system list, else the address from the
     * REST API settings; empty when none is set.
     */
    public String signalingUrl() {
        if (this.stateName != null && !this.stateName.isEmpty()) {
            return this.stateName;
        }
        SharedPreferences prefs = this.application.getSharedPreferences(ApiClient.PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(KEY_SIGNALING_URL, prefs.getString(ApiClient.KEY_SERVER_URL, ""));
    }
}
