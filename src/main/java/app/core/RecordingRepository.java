package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Repository of the remote devices the signed-in account can see (the "remote" style of the app).
 *
 * <p>It owns one {@link RtcManager} per device, a worker thread on which all of its state is
 * touched, and the listeners (screens) that follow the devices. Each listener is kept with the
 * executor its callbacks must run on. A change to a device is first noted with
 * {@link #updateTimestamp(RecordingRepository, long)} and then delivered to every listener as a new
 * device list by {@link #flushPending(RecordingRepository)}.
 */
public class RecordingRepository {
    /** Preferences file that keeps the ids of the known devices across restarts. */
    public static final String PREFS_NAME = "remote_devices";
    public static final String KEY_DEVICE_IDS = "device_ids";

    public final Application application;
    /** Worker thread; started by the owner (BackgroundWorker) right after construction. */
    public final HandlerThread thread;
    public Looper looper;
    public Handler handler;
    public TaskExecutor executor;
    /** Token of the pending device-list poll on {@link #handler}. */
    public final Object pollToken = new Object();
    /** Fetches the device list; set by whoever starts the polling, run again by {@link #refresh()}. */
    public Runnable poller;

    /** Listener -> executor its callbacks run on. Guarded by itself. */
    public final HashMap<Object, Executor> listeners = new HashMap<>();
    /** One manager per remote device; null until the first device list arrived. */
    public ArrayList<RtcManager> managers;

    /** Account the repository works for, and the session/client used for the REST calls. */
    public AccountInfo accountInfo;
    public AccountInfo session;
    public ApiClient apiClient;
    public DriveFileStore driveStore;
    /**
     * EGL context shared by the video of all managers; released by the owner at shutdown. The
     * decompiled code names it {@code recorder} (release) and {@code eglBase} (use): whoever creates
     * it sets both.
     */
    public org.webrtc.EglBase recorder;
    public org.webrtc.EglBase eglBase;
    public FactoryHolder factoryHolder;
    /** The WebRTC engine the factory belongs to: its audio device is the phone's microphone and speaker. */
    public WebRtcEngine engine;

    /** Ids of devices changed since the last flush, and the last time each one changed. */
    public final HashSet<Long> pendingIds = new HashSet<>();
    public final HashMap<Long, Long> lastChange = new HashMap<>();
    /** Ids of devices whose connection finished (closed) and the time it did. */
    public final HashMap<Long, Long> finished = new HashMap<>();

    /** Holder of the peer connection factory shared by all managers. */
    public static final class FactoryHolder {
        public org.webrtc.PeerConnectionFactory factory;

        public FactoryHolder(org.webrtc.PeerConnectionFactory factory) {
            this.factory = factory;
        }
    }

    public RecordingRepository(Application application) {
        this.application = application;
        this.thread = new HandlerThread("RemoteRepository");
    }

    // ---- listeners ---------------------------------------------------------------------------

    /**
     * Adds a listener whose callbacks run on {@code executor}, and sends it the current list and
     * the camera state of the connected devices.
     */
    public final void addListener(Object listener, Executor executor) {
        synchronized (this.listeners) {
            this.listeners.put(listener, executor);
        }
        if (this.executor != null) {
            this.executor.execute(() -> {
                Executor target;
                synchronized (this.listeners) {
                    target = this.listeners.get(listener);
                }
                if (target != null && this.managers != null) {
                    ArrayList list = snapshot();
                    for (Map.Entry<Object, Executor> entry : entriesOf(listener)) {
                        target.execute(new NotifyListenerTask(this, entry, list, 0));
                    }
                    if (listener instanceof RecorderEventListener) {
                        // And the camera state each connected device last reported.
                        RecorderEventListener l = (RecorderEventListener) listener;
                        for (RtcManager m : this.managers) {
                            long id = m.id;
                            Integer status = m.cameraStatus;
                            Integer orientation = m.cameraOrientation;
                            CameraSettings settings = m.cameraSettings;
                            CameraCapabilities capabilities = m.cameraCapabilities;
                            Boolean motion = m.motionSensorEnabled;
                            Boolean perma = m.permaRecorderEnabled;
                            if (!m.isConnected()) {
                                continue;
                            }
                            target.execute(() -> {
                                if (!containsListener(l)) {
                                    return;
                                }
                                if (capabilities != null) {
                                    l.setHeight(id, capabilities);
                                }
                                if (settings != null) {
                                    l.setCodec(id, settings);
                                }
                                if (status != null) {
                                    l.setFps(id, status);
                                }
                                if (orientation != null) {
                                    l.setOffset(id, orientation);
                                }
                                // The state of the motion sensor and the permanent recorder,
                                // then their settings.
                                if (motion != null) {
                                    l.setAudioChannels(id, motion);
                                    l.setMuted(id, false, m.motionSensorSettings);
                                }
                                if (perma != null) {
                                    l.setDuration(id, perma);
                                    l.setLooping(id, false, m.permaRecorderSettings);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    public final void removeListener(Object listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }

    /** Same as {@link #addListener(Object, Executor)}. */
    public final void observe(Object listener, Executor executor) {
        addListener(listener, executor);
    }

    /** Same as {@link #addListener(Object, Executor)}. */
    public final void addObserver(Object listener, Executor executor) {
        addListener(listener, executor);
    }

    /** Same as {@link #addListener(Object, Executor)}. */
    public final void registerListener(Object listener, Executor executor) {
        addListener(listener, executor);
    }

    /** Same as {@link #removeListener(Object)}. */
    public final void unregisterListener(Object listener) {
        removeListener(listener);
    }

    /** Same as {@link #removeListener(Object)}. */
    public final void removeObserver(Object listener) {
        removeListener(listener);
    }

    /** True while {@code listener} is still registered; queued callbacks check it before running. */
    public final boolean containsListener(Object listener) {
        synchronized (this.listeners) {
            return this.listeners.containsKey(listener);
        }
    }

    /** Same as {@link #containsListener(Object)}. */
    public final boolean isListenerActive(Object listener) {
        return containsListener(listener);
    }

    /** Same as {@link #containsListener(Object)}. */
    public final boolean isRegistered(Object listener) {
        return containsListener(listener);
    }

    private ArrayList<Map.Entry<Object, Executor>> entriesOf(Object listener) {
        ArrayList<Map.Entry<Object, Executor>> out = new ArrayList<>();
        synchronized (this.listeners) {
            for (Map.Entry<Object, Executor> entry : this.listeners.entrySet()) {
                if (listener == null || entry.getKey() == listener) {
                    out.add(entry);
                }
            }
        }
        return out;
    }

    // ---- devices -----------------------------------------------------------------------------

    /** The manager of device {@code deviceId}, or null when the device is unknown. */
    public final RtcManager find(long deviceId) {
        ArrayList<RtcManager> list = this.managers;
        if (list == null) {
            return null;
        }
        for (RtcManager manager : list) {
            if (manager.timeoutMs == deviceId) {
                return manager;
            }
        }
        return null;
    }

    /** Same as {@link #find(long)}. */
    public final RtcManager findManager(long deviceId) {
        return find(deviceId);
    }

    /**
     * Sends changed motion sensor settings to a device ("motionsensor-settings-set") on the
     * worker thread; callback gets the answer on executor.
     */
    public final void updateSettings(long systemId, MotionSensorSettings settings,
                                     java.util.function.Consumer callback, Executor executor) {
        this.executor.execute(new QueuedTask(this, systemId, settings, executor, callback, 3));
    }

    /** Same as {@link #updateSettings}. */
    public final void update(long systemId, MotionSensorSettings settings,
                             java.util.function.Consumer callback, Executor executor) {
        updateSettings(systemId, settings, callback, executor);
    }

    /**
     * Starts the repository on its worker thread: the stored account, the REST client, the video
     * base and peer connection factory that the devices' connections share, and the poll of the
     * account's system list (its answer is synced by {@link DispatchTask2}, which polls again
     * after five minutes).
     */
    public final void start() {
        ApiInfo settings = new ApiInfo(this.application);
        settings.setup();
        this.accountInfo = AccountInfo.from(new TaggedHolder(settings));
        this.session = this.accountInfo;
        this.apiClient = new ApiClient(this.application, this.looper);
        this.apiClient.connect();
        if (this.driveStore == null) {
            // The local file store the downloads from the devices are saved through.
            this.driveStore = new DriveFileStore(this.application);
        }
        if (this.factoryHolder == null) {
            org.webrtc.EglBase egl = org.webrtc.EglBase.create(null, org.webrtc.EglBase.CONFIG_PLAIN);
            this.recorder = egl;
            this.eglBase = egl;
            WebRtcEngine engine = new WebRtcEngine(this.application, egl.getEglBaseContext(),
                    android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION);
            this.engine = engine;
            this.factoryHolder = new FactoryHolder(engine.peerConnectionFactory);
        }
        MultiRoleAdapter pollAdapter = new MultiRoleAdapter(25, this);
        this.poller = () -> requestSystemList(pollAdapter);
        refresh();
    }

    /** Sends "system-list" with the account's systemId and token; the answer goes to the adapter. */
    public final void requestSystemList(MultiRoleAdapter pollAdapter) {
        org.json.JSONObject body = new org.json.JSONObject();
        try {
            body.put("systemId", this.accountInfo.systemId);
            body.put("token", this.accountInfo.token);
        } catch (org.json.JSONException ignored) {
        }
        this.apiClient.sendRequest(this.accountInfo.type, "system-list", body,
                new ResponseDispatcher(this.executor, 25, pollAdapter));
    }

    /** Asks for a new device list now instead of at the next poll. */
    public final void refresh() {
        Handler h = this.handler;
        if (h == null) {
            return;
        }
        h.removeCallbacksAndMessages(this.pollToken);
        Runnable poll = this.poller;
        if (poll != null) {
            h.post(poll);
        }
    }

    /**
     * Builds the device list the listeners get: one entry per manager, in manager order, with the
     * device's entry of the system list and the state of its connection.
     */
    public final ArrayList snapshot() {
        ArrayList<RemoteDevice> out = new ArrayList<>();
        ArrayList<RtcManager> list = this.managers;
        if (list == null) {
            return out;
        }
        for (RtcManager manager : list) {
            RemoteDevice device = new RemoteDevice(manager.timeoutMs, manager.roomName);
            device.owned = manager.failed;
            device.account = manager.lastError;
            device.shareId = manager.startTime;
            device.reachable = manager.closed;
            device.enabled = manager.closed;
            device.lastSeen = manager.lastResetTime == null ? java.time.Instant.ofEpochMilli(0L) : manager.lastResetTime;
            device.connected = manager.isConnected();
            device.online = device.connected;
            device.connecting = manager.session != null && !device.connected;
            device.connectingSince = java.time.Instant.ofEpochMilli(manager.lastAttemptTime);
            device.failed = manager.attemptFailed;
            device.thumbnail = manager.thumbnail;
            for (DownloadState download : manager.transfers) {
                device.records.add(new UriRecord(download.fileRef, download.transferred, download.status, download.resultCode));
            }
            out.add(device);
        }
        return out;
    }

    /** Notes that device {@code deviceId} changed now; the change is sent by the next flush. */
    public static void updateTimestamp(RecordingRepository repository, long deviceId) {
        repository.pendingIds.add(deviceId);
        repository.lastChange.put(deviceId, System.currentTimeMillis());
    }

    /** Sends the device list to every listener when a device changed since the last flush. */
    public static void flushPending(RecordingRepository repository) {
        if (repository.pendingIds.isEmpty()) {
            return;
        }
        repository.pendingIds.clear();
        ArrayList list = repository.snapshot();
        for (Map.Entry<Object, Executor> entry : repository.entriesOf(null)) {
            entry.getValue().execute(new NotifyListenerTask(repository, entry, list, 0));
        }
    }

    /** The connection of device {@code deviceId} finished: noted, and the list is sent again. */
    public static void markFinished(RecordingRepository repository, long deviceId) {
        repository.finished.put(deviceId, System.currentTimeMillis());
        updateTimestamp(repository, deviceId);
        flushPending(repository);
    }

    /** Forgets the change notes of a device that has no manager any more, else marks it changed. */
    public static void pruneStale(RecordingRepository repository, long deviceId) {
        if (repository.find(deviceId) == null) {
            repository.pendingIds.remove(deviceId);
            repository.lastChange.remove(deviceId);
            repository.finished.remove(deviceId);
            return;
        }
        updateTimestamp(repository, deviceId);
    }

    /** Saves the ids of the known devices and sends the new list to the listeners. */
    public static void persist(RecordingRepository repository) {
        StringBuilder ids = new StringBuilder();
        if (repository.managers != null) {
            for (RtcManager manager : repository.managers) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(manager.timeoutMs);
            }
        }
        SharedPreferences prefs = repository.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_DEVICE_IDS, ids.toString()).apply();
        // A new system list goes to the listeners even when no device changed (an empty list, or
        // a device gone).
        repository.pendingIds.add(0L);
        flushPending(repository);
    }
}
