package app.core;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.webrtc.VideoFrame;

/**
 * State of the WebRTC streaming service ({@link WifiDirectService}) while it runs: its worker
 * thread and executors, the components built on that thread, the connected camera sessions and
 * the camera, recording and audio state that the remote peers query and control.
 * <p>
 * The service builds it in onCreate, sets up the worker thread and components, and calls
 * {@link #initialize} with its notifier; onDestroy calls {@code initialize(null, null)}.
 */
public class CallSession {
    /** Counts the sessions created in this process. */
    public static final AtomicInteger instanceCounter = new AtomicInteger();

    public final WifiDirectService context;
    public final AudioManager audioManager;

    // Worker thread and what runs on it.
    public final HandlerThread workerThread;
    public Looper workerLooper;
    public Handler workerHandler;
    public TaskExecutor workerExecutor;
    public TaskExecutor syncExecutor;
    public SessionObserver sessionObserver;
    public CallComponent callComponent;
    public CallStreamHandler streamHandler;
    public CallMediaHandler mediaHandler;
    public CallStateWatcher stateWatcher;

    /** Guards {@link #notifier} and {@link #executor}. */
    public final Object lock = new Object();
    /** Notifier of the owning service; null once the service is destroyed. */
    public NearbyNotifierState notifier;
    /** Executor of the owning service; null once the service is destroyed. */
    public TaskExecutor executor;

    /** Guards the stop request sent when the last session goes. */
    public final Object sessionLock = new Object();
    /** Start id of the service request the sessions belong to. */
    public int sessionId;

    /** Connected camera sessions, one per remote peer. */
    public final ArrayList<CameraSession2> sessions = new ArrayList<>();
    /** Same list as {@link #sessions}. */
    public final ArrayList<CameraSession2> cameraSessions = this.sessions;

    /** The sessions whose viewer has its data channel, as a copy (sending may change the list). */
    public List<CameraSession2> viewers() {
        ArrayList<CameraSession2> out = new ArrayList<>();
        for (CameraSession2 viewer : new ArrayList<>(this.sessions)) {
            if (viewer.channel != null) {
                out.add(viewer);
            }
        }
        return out;
    }

    /** The data channels of {@link #viewers()}. */
    public List<RemoteRpcChannel> channels() {
        ArrayList<RemoteRpcChannel> out = new ArrayList<>();
        for (CameraSession2 viewer : viewers()) {
            out.add(viewer.channel);
        }
        return out;
    }

    // Camera state.
    public CameraServiceClient cameraClient;
    public Surface surface;
    public Integer status;
    public OrientationTracker orientation;
    /** Formats of the cameras of this device, and the id of the one in use. */
    public List<CameraFormat> cameraFormats = new ArrayList<>();
    public String activeCameraId;
    /** Frames seen since the camera started; the first ones only warm the pipeline up. */
    public int warmupCount;
    /** Receives the rotated camera frames for local recording. */
    public FrameSink sink;
    public Object primaryResult;
    public Object secondaryResult;

    // Components the remote peers control.
    public RecordingsSource recordings;
    /** The event log that {@link #recordings} reads. */
    public AlarmController eventLog;
    public SettingsTarget motionSensor;
    public SettingsTarget permaRecorder;
    public TaskScheduler scheduler;
    public DriveFileStore fileStore;
    public ApiInfo apiInfo;

    // Audio state: the recorder and microphone are in use while activeCount > 0.
    public boolean speakerEnabled;
    public int activeCount;
    public Releasable recorder;
    public AudioController controller;
    /** WebRTC engine (peer connection factory) of the viewer calls and its EGL context; made with the first call. */
    public WebRtcEngine engine;
    public org.webrtc.EglBase eglBase;

    /** Delivers rotated camera frames. */
    public interface FrameSink {
        void push(VideoFrame frame);
    }

    /** Local recordings that a peer can list. */
    public interface RecordingsSource {
        void query(long startPos, int count, List tags, Object consumer, Executor executor);
    }

    /**
     * A component (motion sensor, permanent recorder) that takes new settings for a client id, and
     * sends a viewer whose data channel opened its state and settings.
     */
    public interface SettingsTarget {
        void apply(String id, Object settings);

        void sendTo(RemoteRpcChannel channel);
    }

    /** Runs file tasks in the background and reports to a callback on the given executor. */
    public interface TaskScheduler {
        void schedule(Object task, Object callback, Executor executor);

        void open(Object request, Object callback, Executor executor);

        void start(Object task, Object callback, Executor executor);
    }

    /** Something that holds a resource until released. */
    public interface Releasable {
        void release();
    }

    /** Audio device of the WebRTC stack. */
    public static class AudioController {
        public org.webrtc.audio.JavaAudioDeviceModule audioDevice;
    }

    public CallSession(WifiDirectService context) {
        instanceCounter.incrementAndGet();
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.workerThread = new HandlerThread("CallSession-worker");
        this.apiInfo = new ApiInfo(context);
    }

    /** Sets or clears the notifier and executor of the owning service. */
    public void initialize(NearbyNotifierState notifier, TaskExecutor executor) {
        synchronized (this.lock) {
            this.notifier = notifier;
            this.executor = executor;
        }
    }

    /** Format of the camera in use, or null when no camera is selected. */
    public CameraFormat currentFormat() {
        String id = this.activeCameraId;
        if (id == null) {
            return null;
        }
        for (CameraFormat format : this.cameraFormats) {
            if (id.equals(format.id)) {
                return format;
            }
        }
        return null;
    }

    /** Shows the number of connected peers in the service notification. */
    public void updateCount(int count) {
        synchronized (this.lock) {
            if (this.notifier != null) {
                WifiDirectService service = (WifiDirectService) this.notifier.target;
                service.peerCount = count;
                service.updateState();
            }
        }
    }
}
