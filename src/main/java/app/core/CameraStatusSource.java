package app.core;

/** Source of the camera status sent to the clients of the camera service. */
public interface CameraStatusSource {
    int getStatus();
}
