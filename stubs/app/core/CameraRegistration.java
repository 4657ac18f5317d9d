// Stand-in for a renamed class of CameraX (camera-core): CameraStateRegistry.CameraRegistration (a camera's last known state).
package app.core;

public final class CameraRegistration {
    public InternalCameraState state;

    public CameraRegistration(InternalCameraState state) {
        this.state = state;
    }
}
