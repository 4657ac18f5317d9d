// Stand-in for a renamed class of CameraX (camera-camera2): the capture session a camera is configuring.
package app.core;

public class CameraDeviceState {
}
