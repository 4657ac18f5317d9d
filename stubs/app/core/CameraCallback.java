// Stand-in for a renamed class of CameraX (camera-camera2): a camera device / session state callback.
package app.core;

public interface CameraCallback {
}
