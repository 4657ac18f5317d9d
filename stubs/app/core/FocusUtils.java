// Stand-in for a renamed class of CameraX (camera-camera2): Camera2CameraControlImpl as the focus/metering code
// uses it (camera characteristics, sensor region, the session's result listeners, capture submission, session
// update ids and the supported AE/AF modes).
package app.core;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/** Controls a camera's repeating session and sends single captures through the control callback. */
public class FocusUtils {
    /** Where capture requests and session-config updates go (the camera's capture session). */
    public interface ControlCallback {
        void onCaptureRequests(List requests);

        void onSessionConfigUpdated();
    }

    /** The session's capture-result listeners. */
    public static final class SessionCallback {
        public final Object callbacks = new HashSet();
    }

    /** The sensor: what gives its active array. */
    public static final class Sensor {
        public Object arrayProvider;
    }

    public final CameraCharacteristics characteristics;
    public final SessionCallback sessionCallback = new SessionCallback();
    public final Sensor sensor = new Sensor();
    public final CaptureCallbackSet listenerRegistry = new CaptureCallbackSet();
    public TrackerState tracker;
    public ControlCallback controlCallback;
    /** Listeners added with addListener. */
    public final HashSet<Object> listeners = new HashSet<>();
    private final AtomicLong sessionUpdateId = new AtomicLong();

    public FocusUtils(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** The id of the last session-config update. */
    public final long elapsedTime() {
        return this.sessionUpdateId.get();
    }

    /** Pushes the session config again; returns the id of this update. */
    public final long removeListener() {
        long id = this.sessionUpdateId.incrementAndGet();
        ControlCallback callback = this.controlCallback;
        if (callback != null) {
            callback.onSessionConfigUpdated();
        }
        return id;
    }

    /** Adds a capture-result listener of the repeating session. */
    public final void addCallback(Object listener) {
        synchronized (this.sessionCallback.callbacks) {
            ((HashSet) this.sessionCallback.callbacks).add(listener);
        }
    }

    public final void addListener(Object listener) {
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    /** Sends single capture requests to the session. */
    public final void submitCaptureRequests(List requests) {
        ControlCallback callback = this.controlCallback;
        if (callback != null) {
            callback.onCaptureRequests(requests);
        }
    }

    /** The AF mode to use for preferredMode: it when supported, else continuous picture, else auto, else off. */
    public final int getState(int preferredMode) {
        int[] modes = this.characteristics == null ? null : this.characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (modes == null) {
            return 0;
        }
        if (contains(modes, preferredMode)) {
            return preferredMode;
        }
        if (contains(modes, CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
            return CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
        }
        return contains(modes, CameraCharacteristics.CONTROL_AF_MODE_AUTO) ? CameraCharacteristics.CONTROL_AF_MODE_AUTO : 0;
    }

    /** The AE mode to use for preferredMode: it when supported, else on, else off. */
    public static Integer resolveAeMode(CameraCharacteristics characteristics, int preferredMode) {
        int[] modes = characteristics == null ? null : characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (modes == null) {
            return 0;
        }
        if (contains(modes, preferredMode)) {
            return preferredMode;
        }
        return contains(modes, CameraCharacteristics.CONTROL_AE_MODE_ON) ? CameraCharacteristics.CONTROL_AE_MODE_ON : 0;
    }

    private static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
