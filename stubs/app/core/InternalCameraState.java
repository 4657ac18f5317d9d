// Stand-in for a renamed class of CameraX (camera-core): CameraInternal.State (in the library's order).
package app.core;

public enum InternalCameraState {
    RELEASED,
    RELEASING,
    CLOSED,
    PENDING_OPEN,
    CLOSING,
    OPENING,
    OPEN,
    CONFIGURED
}
