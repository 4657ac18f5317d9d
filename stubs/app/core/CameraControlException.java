// Stand-in for a renamed class of CameraX (camera-core): CameraControl.OperationCanceledException.
package app.core;

public class CameraControlException extends Exception {

    public CameraControlException(String message) {
        super(message);
    }
}
