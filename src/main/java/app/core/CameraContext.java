package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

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

    @Override
    public void onCreate() {
        super.onCreate();
        state = new MotionSensorSettings();
        state.contextOrAutoStart = this;
        state.orientationSourceOrDrawMotions = new OrientationTracker(this);
        state.statusSourceOrCloudMaxStorageSize = this;
        messenger = new Messenger(new CameraMessageHandler(state, Looper.getMainLooper(), 2));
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
