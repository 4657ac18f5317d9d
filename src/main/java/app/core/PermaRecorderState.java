package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.webrtc.EglBase;
import org.webrtc.VideoFrame;

/**
 * Recording state of the permanent recorder service. The service's frame callback
 * ({@code DispatchTask2} kind 3) drives it: the first frame of a cycle starts a recording file
 * with {@link #beginRecording}; while {@link #state} is {@link #STATE_RECORDING} the frames are
 * thinned to the configured rate ({@link #captureLimit} frames of every {@link #cycleLength}) and
 * written through {@link #connectionManager}; a file ends after {@link #durationNs} or when the
 * frame size changes ({@link #stopRecording}), and the next frame starts the next one.
 */
public class PermaRecorderState {
    public static final int STATE_IDLE = 0;
    public static final int STATE_STARTING = 1;
    public static final int STATE_STOPPING = 2;
    public static final int STATE_RECORDING = 3;
    /** Folders of the user directory the recordings go to. */
    public static final List<String> RECORDING_PATH = Arrays.asList("recordings", "permanent");

    public final Context service;
    public final Handler handler;
    public final TaskExecutor executor;
    public final EglBase eglBase;
    /** Encoder that writes the recording files. */
    public final ConnectionManager connectionManager;

    public int state = STATE_IDLE;
    /** Recording quality, 0..1000 (200 by default). */
    public int quality = 200;
    /** Frame rate as a fraction; the two pairs of names are set by different callers. */
    public int fpsNum = 30;
    public int fpsDenom = 1;
    public int fpsNumerator;
    public int fpsDenominator;
    /** Length of one recording file (600 s by default). */
    public long durationNs = 600000000000L;

    /** Size of the frames of the current file; 0 before the first file. */
    public int frameWidth;
    public int frameHeight;
    /** Rotation of the device display, added to the camera's own rotation. */
    public int rotationOffset;
    /** Rotation written with the frames of the current file. */
    public int rotation;
    /** Frame counter within a cycle, and the cycle length and frames kept per cycle. */
    public int cycleIndex;
    public int cycleLength = 1;
    public int captureLimit = 1;
    /** Timestamp of the first frame of the current file, -1 before it. */
    public long firstTimestampNs = -1L;

    /** Client of the camera service: the cameras, the one in use and the orientation. */
    public final PermaCameraClient camera;
    /** Where the camera frames come in; started with the recorder's frame sink. */
    public final EglFrameRenderer frameSource;

    /** Cameras of the device and the one in use. */
    public List<CameraFormat> cameraFormats = new ArrayList<>();
    public String activeCameraId;

    public PermaRecorderState(DownloadService service, Looper looper) {
        this.service = service;
        this.handler = new Handler(looper);
        this.executor = new TaskExecutor(looper, false);
        this.eglBase = EglBase.create(null, EglBase.CONFIG_PLAIN);
        this.connectionManager = new ConnectionManager(service, this.eglBase.getEglBaseContext());
        this.camera = new PermaCameraClient(service, looper);
        this.camera.setListener(this);
        this.frameSource = new EglFrameRenderer(this.eglBase.getEglBaseContext());
    }

    /** Starts the encoder's thread, the camera client and the frames. */
    public void start() {
        this.connectionManager.start();
        this.camera.start();
        this.frameSource.start(new AcknowledgeCallback(3, this));
    }

    /** Format of the camera in use, or null when none is selected. */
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

    /** Bit rate of the encoder for the current quality and frame size. */
    public int bitRate() {
        long pixels = (long) Math.max(1, this.frameWidth) * Math.max(1, this.frameHeight);
        // Quality 200 on 1280x720 gives about 2.8 Mbit/s.
        return (int) Math.max(100000L, pixels * 3L * this.quality / 1000L);
    }

    /** Starts a new file for frames the size of {@code first}, rotated by {@link #rotation}. */
    public void beginRecording(VideoFrame first) {
        int num = this.fpsNum > 0 ? this.fpsNum : this.fpsNumerator;
        int denom = this.fpsDenom > 0 ? this.fpsDenom : this.fpsDenominator;
        this.captureLimit = Math.max(1, num);
        this.cycleLength = Math.max(this.captureLimit, denom);
        this.cycleIndex = 0;
        this.frameWidth = first.getBuffer().getWidth();
        this.frameHeight = first.getBuffer().getHeight();
        this.firstTimestampNs = -1L;
        this.state = STATE_STARTING;
        Callback5 request = new Callback5();
        request.path = RECORDING_PATH;
        request.width = this.rotation % 180 == 0 ? this.frameWidth : this.frameHeight;
        request.height = this.rotation % 180 == 0 ? this.frameHeight : this.frameWidth;
        request.bitRate = bitRate();
        request.bitrate = request.bitRate;
        Consumer<Object> started = result -> {
            if (this.state == STATE_STARTING) {
                this.state = Boolean.TRUE.equals(result) ? STATE_RECORDING : STATE_IDLE;
            }
        };
        this.connectionManager.start(request, started, this.executor);
    }

    /**
     * Ends the current file. {@code sizeChanged}: the frame size changed, so the next file takes
     * the new size.
     */
    public void stopRecording(boolean sizeChanged) {
        if (this.state == STATE_IDLE || this.state == STATE_STOPPING) {
            return;
        }
        this.state = STATE_STOPPING;
        if (sizeChanged) {
            this.frameWidth = 0;
            this.frameHeight = 0;
        }
        this.firstTimestampNs = -1L;
        Consumer<Object> stopped = result -> this.state = STATE_IDLE;
        this.connectionManager.stop(stopped, this.executor);
    }

    /** Ends the recording, stops the frames and the camera client, and frees the encoder. */
    public void release() {
        this.frameSource.release();
        this.camera.setListener(null);
        this.camera.stop();
        stopRecording(false);
        this.connectionManager.stop();
        this.eglBase.release();
    }
}
