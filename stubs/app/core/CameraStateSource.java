// Stand-in for a renamed interface of CameraX (camera-camera2): the source of the camera's state updates.
package app.core;

public interface CameraStateSource {
}
