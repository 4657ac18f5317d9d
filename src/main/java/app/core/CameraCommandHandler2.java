package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Pair;
import android.util.Size;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the notifications a device sends to this viewer over its session ({@link DeviceSession}).
 * The kind is the notification:
 * <ul>
 *   <li>0 "screencapture-data": chunks of a JPEG screen capture, then an end marker;</li>
 *   <li>1 "motionsensor-settings-changed", 2 "permarecorder-state-changed",
 *   3 "permarecorder-status-changed", 4 "permarecorder-settings-changed",
 *   5 "videoplayer-positionchanged", 6 "camerastatus-changed", 7 "orientation-changed",
 *   8 "camerasettings-changed", 9 "camerascapabilities-changed", 10 "download-data",
 *   11 "deviceinfo", 12 "newevent", 13 "motionsensor-state-changed",
 *   14 "motionsensor-status-changed".</li>
 * </ul>
 * The message is read into the matching value and handed to every listener of the device
 * repository ({@link RecorderEventListener}) on the listener's own executor, with the id of the
 * device. The field names read are the ones the device side writes ({@link RemoteRpcChannel}).
 */
public final class CameraCommandHandler2 implements ListenerType {
    public final DeviceSession session;
    public final int kind;
    /** Screen capture being received (kind 0). */
    public final ByteArrayOutputStream captureBuffer = new ByteArrayOutputStream();
    /** Last complete screen capture of the device (kind 0), or null. */
    public Bitmap lastCapture;

    public CameraCommandHandler2(DeviceSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void handle(PluginCall call) {
        final JSONObject json = call.payload instanceof JSONObject ? (JSONObject) call.payload : new JSONObject();
        final long id = this.session.owner.id;
        switch (this.kind) {
            case 0:
                onScreenCapture(json);
                return;
            case 1: {
                final boolean self = json.optBoolean("selfChange");
                final MotionSensorSettings settings = readMotionSensorSettings(json);
                this.session.owner.motionSensorSettings.mergeFrom(settings);
                dispatch(listener -> listener.setMuted(id, self, settings));
                return;
            }
            case 2: {
                final boolean enabled = json.optBoolean("enabled");
                this.session.owner.permaRecorderEnabled = enabled;
                dispatch(listener -> listener.setDuration(id, enabled));
                return;
            }
            case 3: {
                // The perma-recorder status travels as a Pool (kind 13, as the perma-recorder
                // screen builds it); the listener reads the details from the device again.
                final Pool status = new Pool(13);
                dispatch(listener -> listener.setWidth(id, status));
                return;
            }
            case 4: {
                final boolean self = json.optBoolean("selfChange");
                final TaggedHolder2 settings = readPermaRecorderSettings(json);
                this.session.owner.permaRecorderSettings.mergeFrom(settings);
                dispatch(listener -> listener.setLooping(id, self, settings));
                return;
            }
            case 5: {
                final int position = json.optInt("posMs", -1);
                final int duration = json.optInt("durationMs", -1);
                dispatch(listener -> listener.onSize(id, position, duration));
                return;
            }
            case 6: {
                final int status = json.optInt("status");
                this.session.owner.cameraStatus = status;
                dispatch(listener -> listener.setFps(id, status));
                return;
            }
            case 7: {
                final int orientation = json.optInt("orientation");
                this.session.owner.cameraOrientation = orientation;
                dispatch(listener -> listener.setOffset(id, orientation));
                return;
            }
            case 8: {
                final CameraSettings settings = readCameraSettings(json);
                if (this.session.owner.cameraSettings == null) {
                    this.session.owner.cameraSettings = new CameraSettings();
                }
                this.session.owner.cameraSettings.update(settings);
                dispatch(listener -> listener.setCodec(id, settings));
                return;
            }
            case 9: {
                final CameraCapabilities capabilities = readCapabilities(json);
                this.session.owner.cameraCapabilities = capabilities;
                dispatch(listener -> listener.setHeight(id, capabilities));
                return;
            }
            case 10:
                onDownloadData(json);
                return;
            case 11: {
                final RemoteDevice device = new RemoteDevice(id, this.session.owner.roomName);
                device.deviceInfo = DeviceInfo.fromJson(json);
                device.connected = this.session.owner.isConnected();
                device.online = device.connected;
                dispatch(listener -> listener.setSource(id, device));
                return;
            }
            case 12: {
                // The device writes the record's tag under "text" and its message under "tag".
                final LogRecord record = new LogRecord(json.optLong("id"), json.optInt("level"),
                        json.optString("text", null), json.optLong("timestampMs"),
                        json.optString("tag", null), json.optString("extra", null));
                dispatch(listener -> listener.onLogRecord(id, record));
                return;
            }
            case 13: {
                final boolean enabled = json.optBoolean("enabled");
                this.session.owner.motionSensorEnabled = enabled;
                dispatch(listener -> listener.setAudioChannels(id, enabled));
                return;
            }
            default: {
                final MotionSensorStatus status = readStatus(json);
                dispatch(listener -> listener.setAudioRate(id, status));
            }
        }
    }

    /** Collects the chunks of a screen capture; the end marker completes the picture. */
    private void onScreenCapture(JSONObject json) {
        if (json.optBoolean("end")) {
            final byte[] data = this.captureBuffer.toByteArray();
            this.captureBuffer.reset();
            if (data.length > 0) {
                final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    // The device list shows the newest capture of each device.
                    this.lastCapture = bitmap;
                    this.session.owner.thumbnail = bitmap;
                    final RecordingRepository repository = repositoryOf(this.session.owner);
                    if (repository != null) {
                        RecordingRepository.updateTimestamp(repository, this.session.owner.id);
                        RecordingRepository.flushPending(repository);
                    }
                }
            }
            return;
        }
        final String chunk = json.optString("data", null);
        if (chunk == null) {
            return;
        }
        // A chunk at offset 0 starts a new capture.
        if (json.optInt("offset") == 0) {
            this.captureBuffer.reset();
        }
        final byte[] bytes = Base64.decode(chunk, Base64.DEFAULT);
        this.captureBuffer.write(bytes, 0, bytes.length);
    }

    /** Data of a file download of this device: written into the download's file, its end finishes it. */
    private void onDownloadData(JSONObject json) {
        for (DownloadState state : new ArrayList<>(this.session.owner.transfers)) {
            if (state.status != DownloadState.STATUS_WRITING
                    || (json.has("serial") && state.serial >= 0 && json.optInt("serial") != state.serial)) {
                continue;
            }
            final String chunk = json.optString("data", null);
            if (chunk != null) {
                state.write(Base64.decode(chunk, Base64.DEFAULT));
            }
            if (json.optBoolean("end")) {
                state.end(!json.optBoolean("error"));
            }
            return;
        }
    }

    private static MotionSensorSettings readMotionSensorSettings(JSONObject json) {
        final MotionSensorSettings settings = new MotionSensorSettings();
        if (json.has("autostart")) settings.autostart = json.optBoolean("autostart");
        if (json.has("pauseWhileNearby")) settings.pauseWhileNearby = json.optBoolean("pauseWhileNearby");
        if (json.has("sirenState")) settings.sirenState = json.optBoolean("sirenState");
        if (json.has("localStorageMaximumSize")) settings.localStorageMaximumSize = json.optLong("localStorageMaximumSize");
        if (json.has("cloudStorageMaximumSize")) settings.cloudStorageMaximumSize = json.optLong("cloudStorageMaximumSize");
        if (json.has("drawMotionState")) settings.drawMotionState = json.optBoolean("drawMotionState");
        if (json.has("recordingFpsNum")) {
            settings.recordingFps = Pair.create(json.optInt("recordingFpsNum"), json.optInt("recordingFpsDenom", 1));
        }
        if (json.has("recordingDurationBeforeMotionNs")) {
            settings.recordingDurationBeforeMotionNs = json.optLong("recordingDurationBeforeMotionNs");
        }
        if (json.has("recordingDurationAfterMotionNs")) {
            settings.recordingDurationAfterMotionNs = json.optLong("recordingDurationAfterMotionNs");
        }
        if (json.has("recordingQuality")) settings.recordingQuality = json.optInt("recordingQuality");
        if (json.has("analysisFpsNum")) {
            settings.analysisFps = Pair.create(json.optInt("analysisFpsNum"), json.optInt("analysisFpsDenom", 1));
        }
        if (json.has("analysisFrameAreaChangedMinimumSizePpb")) {
            settings.analysisFrameAreaChangedMinimumSizePpb = json.optLong("analysisFrameAreaChangedMinimumSizePpb");
        }
        if (json.has("analysisFrameChangedNeededCount")) {
            settings.analysisFrameChangedNeededCount = json.optInt("analysisFrameChangedNeededCount");
        }
        if (json.has("analysisFrameChangedNeededTimeIntervalNs")) {
            settings.analysisFrameChangedNeededTimeIntervalNs = json.optLong("analysisFrameChangedNeededTimeIntervalNs");
        }
        return settings;
    }

    private static TaggedHolder2 readPermaRecorderSettings(JSONObject json) {
        // Same field mapping as the sender: payload autostart, primary local size, secondary cloud
        // size, extra the fps pair, extraTwo the duration, tertiary the quality.
        final TaggedHolder2 settings = new TaggedHolder2(7, false);
        if (json.has("autostart")) settings.payload = json.optBoolean("autostart");
        if (json.has("localStorageMaximumSize")) settings.primary = json.optLong("localStorageMaximumSize");
        if (json.has("cloudStorageMaximumSize")) settings.secondary = json.optLong("cloudStorageMaximumSize");
        if (json.has("recordingFpsNum")) {
            settings.extra = Pair.create(json.optInt("recordingFpsNum"), json.optInt("recordingFpsDenom", 1));
        }
        if (json.has("recordingDurationNs")) settings.extraTwo = json.optLong("recordingDurationNs");
        if (json.has("recordingQuality")) settings.tertiary = json.optInt("recordingQuality");
        return settings;
    }

    private static MotionSensorStatus readStatus(JSONObject json) {
        final MotionSensorStatus status = new MotionSensorStatus(json);
        if (json.has("paused")) status.paused = json.optBoolean("paused");
        if (json.has("pauseDurationMs")) status.pauseDurationMs = json.optLong("pauseDurationMs");
        if (json.has("reason")) status.reason = json.optInt("reason");
        if (json.has("bleError")) status.bleError = json.optInt("bleError");
        if (json.has("bleActive")) status.bleActive = json.optBoolean("bleActive");
        return status;
    }

    private static CameraSettings readCameraSettings(JSONObject json) {
        final CameraSettings settings = new CameraSettings();
        if (json.has("id")) settings.setCameraId(json.optString("id"));
        if (json.has("flash")) settings.flash = json.optInt("flash");
        if (json.has("zoom")) settings.zoom = json.optDouble("zoom");
        if (json.has("nightVision")) settings.nightVision = json.optInt("nightVision");
        final Size resolution = parseSize(json.optString("resolution", null));
        if (resolution != null) settings.resolution = resolution;
        return settings;
    }

    private static CameraCapabilities readCapabilities(JSONObject json) {
        final ArrayList<CameraFormat> cameras = new ArrayList<>();
        final JSONArray array = json.optJSONArray("cameras");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                final JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                final CameraFormat format = new CameraFormat();
                format.id = item.optString("id");
                format.cameraId = format.id;
                format.orientation = item.optInt("orientation");
                format.sensorOrientation = format.orientation;
                format.supportsFlash = item.optBoolean("supportsFlash");
                format.supportsFlashAuto = item.optBoolean("supportsFlashAuto");
                format.supportsNightVisionAuto = item.optBoolean("supportsNightVisionAuto");
                format.frontFacing = item.optBoolean("frontFacing");
                final JSONArray resolutions = item.optJSONArray("preferredResolutions");
                if (resolutions != null) {
                    for (int j = 0; j < resolutions.length(); j++) {
                        final Size size = parseSize(resolutions.optString(j, null));
                        if (size != null) {
                            format.preferredResolutions.add(size);
                        }
                    }
                }
                cameras.add(format);
            }
        }
        return new CameraCapabilities(cameras);
    }

    /** Reads "WIDTHxHEIGHT"; null when the text is missing or not a size. */
    private static Size parseSize(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Size.parseSize(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Hands the call to every listener of the device repository, each on its own executor. */
    private void dispatch(final Consumer<RecorderEventListener> call) {
        final RecordingRepository repository = repositoryOf(this.session.owner);
        if (repository == null) {
            return;
        }
        final ArrayList<Map.Entry<Object, Executor>> entries;
        synchronized (repository.listeners) {
            entries = new ArrayList<>(repository.listeners.entrySet());
        }
        for (final Map.Entry<Object, Executor> entry : entries) {
            final Object listener = entry.getKey();
            if (!(listener instanceof RecorderEventListener)) {
                continue;
            }
            entry.getValue().execute(() -> {
                // The listener may have been removed after the call was queued.
                if (repository.isListenerActive(listener)) {
                    call.accept((RecorderEventListener) listener);
                }
            });
        }
    }

    /**
     * The repository that made the manager: the manager's listener holds the repository's adapter
     * (see the device list update of the repository).
     */
    private static RecordingRepository repositoryOf(RtcManager manager) {
        return manager.repository();
    }
}
