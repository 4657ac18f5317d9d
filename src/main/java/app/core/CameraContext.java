package app.core;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The camera service. Clients ({@link CameraServiceClient}) bind to it and talk to it through
 * {@link #messenger}; the requests are handled by {@link CameraMessageHandler} kind 2 on the
 * service state kept in {@link #state}. While clients are bound the camera is open (camera2): its
 * frames go to the surfaces the clients set, its status and settings to every client. A settings
 * change is applied once every client acknowledged the restart: the camera is opened again with
 * the new settings, which are then sent to all clients.
 */
public class CameraContext extends Service implements CameraStatusSource {
    /** Id of this service in the event log. */
    public static int serviceId = 0;

    /** Service state: the clients, the restart round and the sources sent to a new client. */
    public MotionSensorSettings state;
    public Messenger messenger;
    /** Current camera status, reported to new clients. */
    public int cameraStatus;
    /** Event log of the service (which app uses or released the camera), on its own thread. */
    public AlarmController eventLog;
    /** Executor of the event log's completion callbacks. */
    public Executor logContext;
    /** The open camera, or null. */
    public CameraDevice camera;
    /** What the open camera delivers into the clients' surfaces. */
    public CameraSensor sensor;
    private Handler handler;
    /** Counts camera closes, so that an open that completes after a close is released. */
    private int openGeneration;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
        state = new MotionSensorSettings();
        state.contextOrAutoStart = this;
        state.orientationSourceOrDrawMotions = new OrientationTracker(this);
        state.statusSourceOrCloudMaxStorageSize = this;
        state.restartListener = this::applyPendingSettings;
        messenger = new Messenger(new CameraMessageHandler(state, Looper.getMainLooper(), 2));
        eventLog = new AlarmController(getApplicationContext(), AlarmController.KIND_EVENTS);
        eventLog.startThread();
        logContext = ColorUtils.mainExecutor(this);
        sensor = new CameraSensor(this, handler);
        String[] ids = CameraUtils.getCameraIds(this);
        if (ids.length > 0) {
            state.cameraState.putString("cameraId", ids[0]);
            state.cameraState.putString("resolution", CameraUtils.pickPreviewSize(this, ids[0]).toString());
        }
        openCamera();
    }

    @Override
    public void onDestroy() {
        closeCamera();
        eventLog.stopThread();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public int getStatus() {
        return cameraStatus;
    }

    /** The surfaces the registered clients set. */
    public List<Surface> clientSurfaces() {
        List<Surface> surfaces = new ArrayList<>();
        for (Bundle request : state.clientSurfaces.values()) {
            Surface surface = request.getParcelable("surface");
            if (surface != null) {
                surfaces.add(surface);
            }
        }
        return surfaces;
    }

    /** Opens the camera of the current settings; the outcome is the camera status. */
    public void openCamera() {
        String id = state.cameraState.getString("cameraId");
        if (id == null) {
            setStatus(-4);
            return;
        }
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            setStatus(-2);
            return;
        }
        final int generation = openGeneration;
        CameraManager manager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            manager.openCamera(id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    if (generation != openGeneration) {
                        device.close();
                        return;
                    }
                    camera = device;
                    sensor.start(CameraContext.this::clientSurfaces);
                    setStatus(0);
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    device.close();
                    setStatus(-16);
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    device.close();
                    setStatus(error == ERROR_CAMERA_IN_USE ? -1 : error == ERROR_MAX_CAMERAS_IN_USE ? -12
                            : error == ERROR_CAMERA_DISABLED ? -14 : error == ERROR_CAMERA_SERVICE ? -13 : -15);
                }
            }, handler);
        } catch (CameraAccessException | IllegalArgumentException e) {
            CameraLogger.log("open", e);
            setStatus(-4);
        }
    }

    public void closeCamera() {
        openGeneration++;
        sensor.stop();
        if (camera != null) {
            camera.close();
            camera = null;
        }
    }

    private void setStatus(int status) {
        cameraStatus = status;
        Bundle indication = new Bundle();
        indication.putString("action", "CAMG|CAMERA_STATUS_CHANGED|IND");
        indication.putInt("cameraStatus", status);
        state.broadcast(indication);
    }

    /**
     * Every client acknowledged the restart: the pending changes are merged into the camera
     * settings, the camera opens again with them, and every client gets the new settings (with the
     * request id of the last change).
     */
    public void applyPendingSettings() {
        LinkedList<CameraSettingsRequest> pending = (LinkedList<CameraSettingsRequest>) state.pendingRequestsOrBeforeMotionNs;
        String requestId = null;
        Bundle settings = state.cameraState;
        while (!pending.isEmpty()) {
            CameraSettingsRequest request = pending.poll();
            TaggedHolder2 change = request.target;
            if (change.payload != null) {
                settings.putString("cameraId", (String) change.payload);
            }
            if (change.primary != null) {
                settings.putDouble("zoom", ((Number) change.primary).doubleValue());
            }
            if (change.secondary != null) {
                settings.putInt("flash", ((Number) change.secondary).intValue());
            }
            if (change.tertiary != null) {
                settings.putString("resolution", ((Size) change.tertiary).toString());
            }
            if (change.extraTwo != null) {
                settings.putInt("nightvision", ((Number) change.extraTwo).intValue());
            }
            requestId = request.requestId;
        }
        closeCamera();
        openCamera();
        Bundle indication = new Bundle(settings);
        indication.putString("action", "CAMG|CAMERA_SETTINGS_CHANGED|IND");
        if (requestId != null) {
            indication.putString("requestId", requestId);
        }
        state.broadcast(indication);
    }
}
