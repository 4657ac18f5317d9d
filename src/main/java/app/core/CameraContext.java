package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import java.util.concurrent.Executor;

/**
 * The camera service. Clients ({@link CameraServiceClient}) bind to it and talk to it through
 * {@link #messenger}; the requests are handled by {@link CameraMessageHandler} kind 2 on the
 * service state kept in {@link #state}.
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

    @Override
    public void onCreate() {
        super.onCreate();
        state = new MotionSensorSettings();
        state.contextOrAutoStart = this;
        state.orientationSourceOrDrawMotions = new OrientationTracker(this);
        state.statusSourceOrCloudMaxStorageSize = this;
        // The camera in use, reported to every client: the phone's first camera.
        String[] cameraIds = CameraUtils.getCameraIds(this);
        if (cameraIds.length > 0) {
            state.cameraState.putString("cameraId", cameraIds[0]);
        }
        messenger = new Messenger(new CameraMessageHandler(state, Looper.getMainLooper(), 2));
        eventLog = new AlarmController(getApplicationContext(), AlarmController.KIND_EVENTS);
        eventLog.startThread();
        logContext = ColorUtils.mainExecutor(this);
    }

    @Override
    public void onDestroy() {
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
}
