// Stand-in for a renamed class of the bundled CameraX camera2 (Camera2CameraImpl): the parts its session callbacks use.
package app.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * One camera's internal state machine. currentState holds the internal state number; the session
 * callbacks move it with transitionTo/setState and ask for a reopen with tryOpen.
 */
public class Camera2Impl {
    public final String cameraId;
    public int currentState;
    public Object activeSession;
    public ErrorInfo lastError;
    public int reopenRequests;
    public final Config config = new Config();
    public final Pipeline pipeline = new Pipeline();

    /** Session configuration mode (2 = a mode that moves to state 10 once configured). */
    public static final class Config {
        public int mode;
    }

    /** The use cases attached to the camera. */
    public static final class Pipeline {
        public final List useCases = new ArrayList();

        public List getUseCases() {
            return useCases;
        }
    }

    public Camera2Impl(String cameraId) {
        this.cameraId = cameraId;
    }

    public void logInfo(String message) {
        Log.d("Camera2CameraImpl", "{" + cameraId + "} " + message);
    }

    public void setState(int state) {
        this.currentState = state;
    }

    /** Moves to state, keeping error; notify is accepted for the callers' sake. */
    public void transitionTo(int state, ErrorInfo error, boolean notify) {
        this.currentState = state;
        this.lastError = error;
    }

    /** Records that the camera should be opened again. */
    public void tryOpen() {
        reopenRequests++;
    }
}
